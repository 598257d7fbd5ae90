/*
 * Implements the app's Room database over two tables, Document and Page. createOpenHelper wires a
 * RoomOpenHelper delegate that creates the tables in a new file and checks on each open that the
 * live schema matches the expected columns. The delegate also forwards create and open events to
 * registered callbacks. The two DAO getters build their implementations lazily and at most once
 * under a lock, the invalidation tracker watches both tables, and clearAllTables empties them in
 * one transaction before checkpointing and vacuuming; no migrations or type converters are
 * declared.
 */
package com.zenlavo.bradera.camscanner.localdatabase

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.document.DocumentDao
import app.document.DocumentDaoImpl
import app.document.PageDao
import app.document.PageDaoImpl
import java.util.Arrays
import java.util.Collections

@Suppress("DEPRECATION")
class LocalDatabase_Impl : LocalDatabase() {
    /**
     * Volatile, so a DAO stored inside the lock in getDocumentDao is seen by threads that read the
     * field without the lock.
     */
    @Volatile
    @JvmField
    var documentDao: DocumentDaoImpl? = null

    /**
     * Holds the PageDaoImpl created by getPageDao; it is volatile for the same reason as
     * documentDao.
     */
    @Volatile
    @JvmField
    var signatureDao: PageDaoImpl? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The delegate carries schema version 1. The first string after the delegate must equal
        // the identity hash written into room_master_table below, because Room compares the stored
        // value with it when the database opens.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(database: SupportSQLiteDatabase) {
                // Page rows point at documents only through document_id; no foreign key or index
                // is declared, and onValidateSchema expects none.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Document` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `created_at` TEXT, `modified_at` TEXT, `page_ids` TEXT)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `Page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `document_id` INTEGER NOT NULL, `last_modified_at` TEXT, `selected_corners` TEXT)")
                // The master table keeps a single row that records the schema identity hash, and
                // INSERT OR REPLACE overwrites that row rather than adding another.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27e5ba62f6805aaa81e0af18ed630a4b')")
            }

            // Only the two data tables are dropped and room_master_table stays; Room calls
            // createAllTables afterwards when it falls back to a destructive migration.
            override fun dropAllTables(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE IF EXISTS `Document`")
                database.execSQL("DROP TABLE IF EXISTS `Page`")
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        // The callbacks take no action on this event
                        mCallbacks!![_i]
                    }
                }
            }

            // Runs for a newly created file after createAllTables, so callbacks see the full
            // schema.
            override fun onCreate(database: SupportSQLiteDatabase) {
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        // Each callback is told that the database was created
                        mCallbacks!![_i].onCreate(database)
                    }
                }
            }

            override fun onOpen(database: SupportSQLiteDatabase) {
                // mDatabase must be set before the invalidation tracker is initialised on it, and
                // both happen before the user callbacks run against this database.
                mDatabase = database
                internalInitInvalidationTracker(database)
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!![_i].onOpen(database)
                    }
                }
            }

            override fun onPreMigrate(database: SupportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(database)
            }

            override fun onPostMigrate(database: SupportSQLiteDatabase) {
            }

            // Each table is rebuilt as an expected TableInfo and compared with what TableInfo.read
            // finds in the file. The first mismatch returns false with both descriptions, and Room
            // then refuses to open the database.
            override fun onValidateSchema(database: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Sized for the five Document columns.
                val _columnsDocument: MutableMap<String, TableInfo.Column> = HashMap(5)
                // The fourth argument is 1 only for the id primary key. The third is true exactly
                // for the NOT NULL columns in createAllTables, so both must follow that SQL.
                _columnsDocument["id"] =
                    TableInfo.Column(
                        "id",
                        "INTEGER",
                        true,
                        1,
                        null,
                        1
                    )
                _columnsDocument["name"] =
                    TableInfo.Column(
                        "name",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    )
                _columnsDocument["created_at"] =
                    TableInfo.Column(
                        "created_at",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    )
                _columnsDocument["modified_at"] =
                    TableInfo.Column(
                        "modified_at",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    )
                _columnsDocument["page_ids"] =
                    TableInfo.Column(
                        "page_ids",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    )
                // Because these sets are empty, the Document table in the file must also have no
                // foreign keys or indices, or the equality check fails.
                val _foreignKeysDocument: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesDocument: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoDocument: TableInfo = TableInfo(
                    "Document",
                    _columnsDocument,
                    _foreignKeysDocument,
                    _indicesDocument
                )
                // Reads the live table definition from the open database.
                val _existingDocument: TableInfo = TableInfo.read(database, "Document")
                // For example, if a file's Document table declared name NOT NULL, the read column
                // would have notNull true against false here, so the check fails and the message
                // lists both.
                if (!_infoDocument.equals(_existingDocument)) {
                    return RoomOpenHelper.ValidationResult(
                        false, "Document(com.zenlavo.bradera.camscanner.localdatabase." +
                                "Document).\n Expected:\n" + _infoDocument + "\n" +
                                " Found:\n" + _existingDocument
                    )
                }
                // The same check for Page: only id and document_id are NOT NULL here, matching its
                // CREATE statement.
                val _columnsPage: MutableMap<String, TableInfo.Column> = HashMap(4)
                _columnsPage["id"] =
                    TableInfo.Column(
                        "id",
                        "INTEGER",
                        true,
                        1,
                        null,
                        1
                    )
                _columnsPage["document_id"] =
                    TableInfo.Column(
                        "document_id",
                        "INTEGER",
                        true,
                        0,
                        null,
                        1
                    )
                _columnsPage["last_modified_at"] =
                    TableInfo.Column(
                        "last_modified_at",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    )
                _columnsPage["selected_corners"] =
                    TableInfo.Column(
                        "selected_corners",
                        "TEXT",
                        false,
                        0,
                        null,
                        1
                    )
                val _foreignKeysPage: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesPage: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoPage: TableInfo = TableInfo(
                    "Page",
                    _columnsPage,
                    _foreignKeysPage,
                    _indicesPage
                )
                val _existingPage: TableInfo = TableInfo.read(database, "Page")
                if (!_infoPage.equals(_existingPage)) {
                    return RoomOpenHelper.ValidationResult(
                        false, "Page(com.zenlavo.bradera.camscanner.localdatabase.Page).\n" +
                                " Expected:\n" + _infoPage + "\n" +
                                " Found:\n" + _existingPage
                    )
                }
                // Reached only when both tables matched.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "27e5ba62f6805aaa81e0af18ed630a4b", "b4e2429c0c4e8b3ac6106dcafaad7272")
        // The helper opens the file named by config.name with the callback above, and the factory
        // held in config decides which SQLite helper is built.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * Writes to Document or Page notify observers; there are no FTS shadow tables or views to map.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
        val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Document", "Page")
    }

    override fun clearAllTables() {
        // Throws if called on the main thread, unless the database was built to allow main-thread
        // queries.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // Both deletes share one transaction, so either both tables are emptied or, on
            // failure, neither is.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `Document`")
            _db.execSQL("DELETE FROM `Page`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs after endTransaction so the write-ahead log holding the deletes is copied into
            // the main file before VACUUM shrinks it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction. If the caller already holds an outer
            // transaction, endTransaction above leaves it open and the vacuum is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * No auto-migrations are defined, so an empty list is returned whatever specs are passed in.
     */
    override fun getAutoMigrations(autoMigrationSpecsMap: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = Arrays.asList()
        return _autoMigrations
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecs: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecs
    }

    /**
     * Each DAO maps to an empty list, so neither requires a type converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap[DocumentDao::class.java] = Collections.emptyList()
        _typeConvertersMap[PageDao::class.java] = Collections.emptyList()
        return _typeConvertersMap
    }

    /**
     * The unlocked volatile read returns an existing DAO without locking. The re-check inside the
     * lock makes sure two racing first calls create only one DocumentDaoImpl.
     */
    override fun getDocumentDao(): DocumentDao {
        val current = documentDao
        if (current != null) {
            return current
        }
        synchronized(this) {
            if (documentDao == null) {
                documentDao = DocumentDaoImpl(this)
            }
            return documentDao!!
        }
    }

    /**
     * Same double-checked creation as getDocumentDao, storing the PageDaoImpl in signatureDao.
     */
    override fun getPageDao(): PageDao {
        val current = signatureDao
        if (current != null) {
            return current
        }
        synchronized(this) {
            if (signatureDao == null) {
                signatureDao = PageDaoImpl(this)
            }
            return signatureDao!!
        }
    }
}

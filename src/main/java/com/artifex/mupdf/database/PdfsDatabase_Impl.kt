/*
 * Backs the database with one SQLite table, Items, and connects it to Room's create, validate,
 * open and change-tracking steps. createOpenHelper wraps a delegate in a RoomOpenHelper. The
 * delegate creates Items and room_master_table, checks the Items columns found in the file against
 * the expected ones, and records the opened database before starting the invalidation tracker. The
 * tracker from createInvalidationTracker watches only Items, so DAO writes notify observers of
 * that single table. getPdfDao hands out one lazily built PdfDao_Impl per database instance.
 */
package com.artifex.mupdf.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Arrays

class PdfsDatabase_Impl : PdfsDatabase() {

    @Volatile
    private var _pdfDao: PdfDao? = null

    /**
     * Removes every row of Items inside a transaction. It then forces a full WAL checkpoint and,
     * when no outer transaction is still open, vacuums the file.
     */
    override fun clearAllTables() {
        // Unless main-thread queries were allowed on the builder, this fails fast on the main
        // thread, because the delete and VACUUM below block on disk I/O.
        assertNotMainThread()

        val writableDatabase = openHelper.writableDatabase

        try {
            beginTransaction()
            writableDatabase.execSQL("DELETE FROM `Items`")
            setTransactionSuccessful()
        } finally {
            // endTransaction sits in finally so the connection never stays inside the transaction
            // when the delete throws. The checkpoint then writes the WAL contents back into the
            // main file before VACUUM.
            endTransaction()
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close()

            // VACUUM runs only when writableDatabase.inTransaction() returns false.
            if (!writableDatabase.inTransaction()) {
                // SQLite refuses VACUUM inside a transaction. When a caller's own transaction is
                // still open, the rows are gone but the file is not shrunk.
                writableDatabase.execSQL("VACUUM")
            }
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty because there are no shadow tables or views; "Items" is the only
        // table whose changes are reported.
        val shadowsMap = HashMap<String, String>(0)
        val viewMap = HashMap<String, Set<String>>(0)

        return InvalidationTracker(
            this,
            shadowsMap,
            viewMap,
            "Items"
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Schema version 1. Room compares it with the version stored in the file to decide between
        // creating, migrating or simply opening.
        val openHelperDelegate = object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // id is assigned automatically. Every column except id and type accepts NULL,
                // matching the notNull flags checked in onValidateSchema.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Items` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`name` TEXT, " +
                            "`day` TEXT, " +
                            "`size` TEXT, " +
                            "`uri` TEXT, " +
                            "`type` INTEGER NOT NULL)"
                )
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS room_master_table (" +
                            "id INTEGER PRIMARY KEY," +
                            "identity_hash TEXT)"
                )
                // Room keeps the schema identity hash in row 42. On open it is compared with
                // localDbHashIdentity below, so the two literals must stay equal.
                db.execSQL(
                    "INSERT OR REPLACE INTO room_master_table " +
                            "(id,identity_hash) VALUES(42, '7c8d788e23555e490f184f3e6290867c')"
                )
            }

            // Called when Room falls back to a destructive migration, before createAllTables
            // rebuilds the table.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `Items`")
                if (mCallbacks != null) {
                    for (callback in mCallbacks!!) {
                        callback!!.javaClass
                    }
                }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                if (mCallbacks != null) {
                    for (callback in mCallbacks!!) {
                        callback!!.javaClass
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // mDatabase must be assigned before the invalidation tracker is initialised, since
                // the tracker runs its setup on this connection. Registered callbacks are told
                // about the open only afterwards.
                mDatabase = db
                internalInitInvalidationTracker(db)
                if (mCallbacks != null) {
                    for (callback in mCallbacks!!) {
                        callback!!.onOpen(db)
                    }
                }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Column arguments are name, type, notNull, primary-key position (1 for id, 0 for
                // the rest), default value and created-from flag. A mismatch in any of them, for
                // example type declared without NOT NULL in the file, makes the comparison below
                // fail.
                val expected = HashMap<String, TableInfo.Column>(6).apply {
                    this["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                    this["name"] = TableInfo.Column("name", "TEXT", false, 0, null, 1)
                    this["day"] = TableInfo.Column("day", "TEXT", false, 0, null, 1)
                    this["size"] = TableInfo.Column("size", "TEXT", false, 0, null, 1)
                    this["uri"] = TableInfo.Column("uri", "TEXT", false, 0, null, 1)
                    this["type"] = TableInfo.Column("type", "INTEGER", true, 0, null, 1)
                }

                val foreignKeys = HashSet<TableInfo.ForeignKey>(0)
                val indices = HashSet<TableInfo.Index>(0)
                val sInfo = TableInfo("Items", expected, foreignKeys, indices)
                val schemaInfo = TableInfo.read(db, "Items")

                // TableInfo equality covers columns, foreign keys and indices. On failure the open
                // is rejected, and the message shows both the expected and the found description.
                return if (sInfo != schemaInfo) {
                    RoomOpenHelper.ValidationResult(false, "Items(com.artifex.mupdf.models.Items).\n Expected:\n$sInfo\n Found:\n$schemaInfo")
                } else {
                    RoomOpenHelper.ValidationResult(true, null)
                }
            }
        }

        val localDbHashIdentity = "7c8d788e23555e490f184f3e6290867c"
        // RoomOpenHelper also accepts this legacy hash as a match for the stored identity, so
        // files stamped with it still open without a migration.
        val localDbOldHashIdentity = "efbd748cd6b462d98c383e11e59d5089"

        val openHelper = RoomOpenHelper(config, openHelperDelegate, localDbHashIdentity, localDbOldHashIdentity)

        // RoomOpenHelper is set as the platform helper's callback, so create, upgrade and open
        // events reach the delegate above.
        val configurationBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        configurationBuilder.name(config.name)
        configurationBuilder.callback(openHelper)
        return config.sqliteOpenHelperFactory.create(configurationBuilder.build())
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // No auto-migrations are declared, so both this list and the required-spec set below are
        // empty.
        return Arrays.asList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val typeConverters = HashMap<Class<*>, List<Class<*>>>()
        // Room uses this map to check that every converter PdfDao_Impl requires was supplied to
        // the builder.
        typeConverters[PdfDao::class.java] = PdfDao_Impl.getRequiredConverters()
        return typeConverters
    }

    /**
     * Double-checked locking: the fast path returns the cached DAO without locking. The inner null
     * check stops two threads that both missed it from each building an instance.
     */
    override fun getPdfDao(): PdfDao {
        if (_pdfDao != null) {
            return _pdfDao!!
        } else {
            synchronized(this) {
                if (_pdfDao == null) {
                    _pdfDao = PdfDao_Impl(this)
                }
                return _pdfDao!!
            }
        }
    }
}

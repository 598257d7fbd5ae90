package com.artifex.mupdf.database

import androidx.lifecycle.p0_2
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import common.Utils
import java.util.Arrays

/**
 * Room database over the single `Items` table, schema version 1, with one lazily created PdfDao.
 */
class PdfsDatabase_Impl : PdfsDatabase() {

    @Volatile
    private var _pdfDao: PdfDao? = null

    override fun clearAllTables() {
        // Must run off the main thread; deleting every row can block long enough to stall the UI.
        assertNotMainThread()

        val writableDatabase = openHelper.writableDatabase

        try {
            beginTransaction()
            writableDatabase.y("DELETE FROM `Items`")
            setTransactionSuccessful()
        } finally {
            // The transaction has to end before the checkpoint and VACUUM, because SQLite refuses
            // VACUUM inside a transaction.
            endTransaction()
            // A FULL checkpoint copies the deletions from the write-ahead log into the main file,
            // so VACUUM then reclaims their space.
            writableDatabase.S("PRAGMA wal_checkpoint(FULL)").close()

            // VACUUM runs only when writableDatabase.g0() returns false.
            if (!writableDatabase.g0()) {
                writableDatabase.y("VACUUM")
            }
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowsMap = HashMap<String, String>(0)
        val viewMap = HashMap<String, Set<String>>(0)

        return InvalidationTracker(
            this,
            shadowsMap,
            viewMap,
            "Items"
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): f2.c_2 {
        val openHelperDelegate = object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: f2.b_2) {
                db.y(
                    "CREATE TABLE IF NOT EXISTS `Items` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`name` TEXT, " +
                            "`day` TEXT, " +
                            "`size` TEXT, " +
                            "`uri` TEXT, " +
                            "`type` INTEGER NOT NULL)"
                )
                db.y(
                    "CREATE TABLE IF NOT EXISTS room_master_table (" +
                            "id INTEGER PRIMARY KEY," +
                            "identity_hash TEXT)"
                )
                // This hash must equal localDbHashIdentity; the open helper compares the stored
                // row with it on open.
                db.y(
                    "INSERT OR REPLACE INTO room_master_table " +
                            "(id,identity_hash) VALUES(42, '7c8d788e23555e490f184f3e6290867c')"
                )
            }

            override fun dropAllTables(db: f2.b_2) {
                db.y("DROP TABLE IF EXISTS `Items`")
                if (mCallbacks != null) {
                    for (callback in mCallbacks!!) {
                        callback!!.javaClass
                    }
                }
            }

            override fun onCreate(db: f2.b_2) {
                if (mCallbacks != null) {
                    for (callback in mCallbacks!!) {
                        callback!!.javaClass
                    }
                }
            }

            override fun onOpen(db: f2.b_2) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                if (mCallbacks != null) {
                    for (callback in mCallbacks!!) {
                        callback!!.a(db)
                    }
                }
            }

            override fun onPreMigrate(db: f2.b_2) {
                Utils.prepareForMigration(db)
            }

            override fun onPostMigrate(db: f2.b_2) {
            }

            // Reads the live `Items` columns and compares them with the expected layout; a
            // mismatch fails with both dumps in the message.
            override fun onValidateSchema(db: f2.b_2): RoomOpenHelper.ValidationResult {
                // Must mirror createAllTables: `id` is the only primary-key column (position 1),
                // and only `id` and `type` are NOT NULL.
                val expected = HashMap<String, d2.a_2.a_3>(6).apply {
                    this["id"] = d2.a_2.a_3(1, "id", "INTEGER", null, true, 1)
                    this["name"] = d2.a_2.a_3(0, "name", "TEXT", null, false, 1)
                    this["day"] = d2.a_2.a_3(0, "day", "TEXT", null, false, 1)
                    this["size"] = d2.a_2.a_3(0, "size", "TEXT", null, false, 1)
                    this["uri"] = d2.a_2.a_3(0, "uri", "TEXT", null, false, 1)
                    this["type"] = d2.a_2.a_3(0, "type", "INTEGER", null, true, 1)
                }

                val foreignKeys = HashSet<Nothing>(0)
                val indices = HashSet<Nothing>(0)
                val sInfo = d2.a_2("Items", expected, foreignKeys, indices)
                val schemaInfo = d2.a_2.a(db, "Items")

                return if (sInfo != schemaInfo) {
                    RoomOpenHelper.ValidationResult(false, "Items(com.artifex.mupdf.models.Items).\n Expected:\n$sInfo\n Found:\n$schemaInfo")
                } else {
                    RoomOpenHelper.ValidationResult(true, null)
                }
            }
        }

        // Must match the hash written in createAllTables. A file stamped with the old hash is
        // still accepted as the same schema.
        val localDbHashIdentity = "7c8d788e23555e490f184f3e6290867c"
        val localDbOldHashIdentity = "efbd748cd6b462d98c383e11e59d5089"

        val openHelper = RoomOpenHelper(config, openHelperDelegate, localDbHashIdentity, localDbOldHashIdentity)

        val configurationBuilder = f2.c_2.b_2.a_2(config.context)
        configurationBuilder.b = config.name
        configurationBuilder.c = openHelper
        return config.sqliteOpenHelperFactory.c(configurationBuilder.a())
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out p0_2>, p0_2>): List<c2.a_2> {
        return Arrays.asList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out p0_2>> {
        return HashSet()
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val typeConverters = HashMap<Class<*>, List<Class<*>>>()
        // Declares which converters PdfDao_Impl needs, so Room can check that they are registered.
        typeConverters[PdfDao::class.java] = PdfDao_Impl.getRequiredConverters()
        return typeConverters
    }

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

/*
 * Keeps one PdfsDatabase in a static field. The first init call creates it lazily and every later
 * call returns the same instance.
 */
package com.artifex.mupdf.utils;

import android.content.Context;

import androidx.room.Room;

import com.artifex.mupdf.database.PdfsDatabase;

/** Opens the bookmarks database once per process. The screens read it on the main thread. */
public final class DbUtils {
    private static PdfsDatabase database;

    private DbUtils() {
    }

    /**
     * synchronized stops two threads from building two databases. Using the application context
     * keeps the instance from holding on to any screen.
     */
    public static synchronized PdfsDatabase init(Context context) {
        if (database == null) {
            database = Room.databaseBuilder(context.getApplicationContext(), PdfsDatabase.class, "pdfs_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return database;
    }
}

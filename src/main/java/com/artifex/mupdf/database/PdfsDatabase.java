/*
 * Abstract Room root whose concrete class Room builds; getPdfDao returns the DAO for bookmark
 * rows.
 */
package com.artifex.mupdf.database;

import androidx.room.RoomDatabase;

/** The bookmarks database (one `Items` table); Room's implementation is PdfsDatabase_Impl. */
public abstract class PdfsDatabase extends RoomDatabase {
    public abstract PdfDao getPdfDao();
}

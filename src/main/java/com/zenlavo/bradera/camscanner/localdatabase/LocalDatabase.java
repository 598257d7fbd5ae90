/*
 * Room database whose generated implementation supplies the document DAO and the page DAO.
 */
package com.zenlavo.bradera.camscanner.localdatabase;

import androidx.room.RoomDatabase;

import app.document.DocumentDao;
import app.document.PageDao;

public abstract class LocalDatabase extends RoomDatabase {
    public abstract DocumentDao getDocumentDao();

    public abstract PageDao getPageDao();
}

/*
 * PdfDao_Impl fulfils this contract over SQL. Delete and update pick their row by the id column.
 */
package com.artifex.mupdf.database;

import com.artifex.mupdf.models.Items;

import java.util.List;

/** The bookmarks (`Items` rows). */
public interface PdfDao {
    List<Items> getAll();

    void insert(Items item);

    void deleteId(int id);

    void updateUri(int id, String uri, String name);
}

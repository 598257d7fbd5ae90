/*
 * Stores scanned documents and their pages through static DAOs and writes each page's pictures
 * next to its row, named by the ids the inserts return. The database and DAO fields must be set
 * before any call. A document's page order lives only in its pageIds list, so adding, moving and
 * deleting pages change that list and write the document again. Deleting removes the rows and both
 * picture files together.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.localdatabase.LocalDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import app.document.Document;
import app.document.DocumentDao;
import app.document.Page;
import app.document.PageDao;

/**
 * The documents and their pages: rows in the Room database that App opens, page pictures as JPEG
 * files in the files dir named "<documentId>_<pageId>_original_image.jpeg" and
 * "<documentId>_<pageId>_modified_image.jpeg", the names the adapters and exporters read.
 */
public final class PageStore {

    public static LocalDatabase database;

    public static DocumentDao documentDao;

    public static PageDao pageDao;

    private PageStore() {}

    /** Timestamps in the form the date comparators parse. */
    private static String now() {
        // hh is the 12-hour clock and aa the AM/PM marker, in the default locale, so a morning and
        // an afternoon time differ only by that marker.
        return new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa", Locale.getDefault()).format(new Date());
    }

    private static File pageFile(long documentId, long pageId, String kind) {
        return new File(App.instance.getApplicationContext().getFilesDir(), documentId + "_" + pageId + "_" + kind + "_image.jpeg");
    }

    public static Document createDocument(String name) {
        String time = now();
        Document document = new Document(name, time, time, new ArrayList());
        // The id from insert is kept on the object; addPage needs it to link page rows and name
        // picture files.
        document.id = documentDao.insert(document);
        return document;
    }

    /**
     * Adds a page at the end of the document: its row, its picture (as original and as the
     * modified copy shown and exported) and its crop corners.
     */
    public static Page addPage(Document document, Bitmap bitmap, int rotation, Map<Integer, PointF> corners) {
        Page page = new Page();
        page.documentId = document.id;
        page.lastModifiedAt = now();
        if (corners != null) {
            // Corners are kept in the order of their keys.
            page.selectedCorners = new ArrayList<>(new TreeMap<>(corners).values());
        }
        // The row goes in first because its id names both picture files below.
        page.id = pageDao.insert(page);
        writeJpeg(bitmap, pageFile(document.id, page.id, "original"));
        // Both files start as the same full-quality JPEG; updatePage later overwrites only the
        // modified one.
        writeJpeg(bitmap, pageFile(document.id, page.id, "modified"));
        document.pageIds.add(page.id);
        document.modifiedAt = page.lastModifiedAt;
        documentDao.insert(document);
        return page;
    }

    private static void writeJpeg(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    /** Stores an edited picture as the page's modified image and drops the page's cached bitmaps. */
    public static void updatePage(Page page, Bitmap bitmap) {
        writeJpeg(bitmap, pageFile(page.documentId, page.id, "modified"));
        // App.bitmapCache maps a document id to its per-page bitmaps. Removing this page's entry
        // leaves no bitmap of the old picture there.
        if (App.bitmapCache.containsKey(page.documentId)) {
            App.bitmapCache.get(page.documentId).remove(page.id);
        }
        Document document = getDocument(page.documentId);
        if (document != null) {
            // This only bumps modifiedAt. An unknown document id skips it, and the new file stays
            // written.
            updateDocument(document);
        }
    }

    public static Document getDocument(long documentId) {
        return documentDao.getById(documentId);
    }

    public static ArrayList getPages(long documentId) {
        return pageDao.getByDocumentId(documentId);
    }

    /** Sorts pages of the document (rows come in insertion order) into its page order, document.pageIds. */
    public static void sortInPageOrder(Document document, List<Page> pages) {
        // indexOf is a linear search per comparison and gives -1 for a page missing from pageIds,
        // so such a page sorts first. Example: pageIds [7, 3, 5] and rows 3, 5, 7 sort to 7, 3, 5.
        pages.sort(java.util.Comparator.comparingInt(page -> document.pageIds.indexOf(page.id)));
    }

    /** Moves the page at position from to position to in the document's page order. */
    public static void movePage(Document document, int from, int to) {
        List<Long> pageIds = document.pageIds;
        // from is an int, so this is List.remove(int), which takes out the element at that index.
        // to then indexes the shortened list: [4, 8, 9] with from 0 and to 2 gives [8, 9, 4]. Both
        // values must lie in 0..size-1.
        Long pageId = pageIds.remove(from);
        pageIds.add(to, pageId);
        document.modifiedAt = now();
        documentDao.insert(document);
    }

    /** Deletes the document with its page rows and page pictures. */
    public static void deleteDocument(long documentId) {
        for (Object item : pageDao.getByDocumentId(documentId)) {
            Page page = (Page) item;
            pageDao.deleteById(page.id);
            // The File.delete results are ignored, so a missing picture does not stop the
            // remaining deletions.
            pageFile(documentId, page.id, "original").delete();
            pageFile(documentId, page.id, "modified").delete();
        }
        documentDao.delete(documentId);
    }

    /** Hands the observer the list of all documents now and after every change, while owner lives. */
    public static void observe(LifecycleOwner owner, Observer observer) {
        documentDao.observeAll().observe(owner, observer);
    }

    // The screens reach the same two calls under these names too.

    public static Document findDocument(long documentId) {
        return getDocument(documentId);
    }

    public static void fetch(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }

    public static void register(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }

    public static void loadDocuments(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }

    public static void update(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }

    /** Stores the document's changed fields (name, page order) as modified now. */
    public static void updateDocument(Document document) {
        document.modifiedAt = now();
        documentDao.insert(document);
    }

    public static void delete(Long documentId) {
        deleteDocument(documentId);
    }

    /** Takes the page out of its document, then deletes its row and its pictures. */
    public static void deletePage(Long pageId, long documentId) {
        Document document = getDocument(documentId);
        if (document != null) {
            // pageId is a Long, so this is List.remove(Object), which removes that id by value. An
            // int here would remove by index instead.
            document.pageIds.remove(pageId);
            updateDocument(document);
        }
        pageDao.deleteById(pageId);
        pageFile(documentId, pageId, "original").delete();
        pageFile(documentId, pageId, "modified").delete();
    }
}

/*
 * Bundles the callbacks that several screens hand to ad, navigation, dialog, image-loading and
 * PDF-listing code into one class, with the constructor's `kind` and `target` deciding which
 * screen is touched. Each override casts `target` to the type that its branch expects, so a
 * handler must be built with a matching pair. `kind` is read only by `accept` and `onAdClosed`,
 * and the same number can mean a different screen in each. The PDF listing in `d` queries
 * MediaStore, probes each file with PdfiumCore, filters the files by the activity's selection
 * flags, and hands the sorted list to the result object in one call.
 */
package app.listeners

import app.document.AlbumInfo
import android.content.Intent
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.document.FileInfo
import app.list.ImportImageAdapter
import com.zenlavo.bradera.camscanner.AllDocsFragment
import com.zenlavo.bradera.camscanner.CameraViewActivity
import com.zenlavo.bradera.camscanner.CapturedImagesActivity
import com.zenlavo.bradera.camscanner.ImportFileActivity
import com.zenlavo.bradera.camscanner.ImportImageActivity
import com.zenlavo.bradera.camscanner.MoreToolsFragment
import com.zenlavo.bradera.camscanner.OrganizePagesActivity
import com.zenlavo.bradera.camscanner.R
import com.zenlavo.bradera.camscanner.SeeAllDocsActivity
import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureViewerActivity
import com.shockwave.pdfium.PdfPasswordException
import com.shockwave.pdfium.PdfiumCore
import java.io.File
import java.util.Collections
import androidx.activity.result.ActivityResult

/**
 * Shared callback implementation; [kind] selects the branch taken when several owners use the same callback.
 */
class ActionHandler(
    val kind: Int,
    val target: Any,
) : AdManager.OnAdClosedListener, oa.g_2.b_2, ll.b_2, g.b_2, il.d_2, com.facebook.internal.l0_2.b_2,
    m7.b_2.a_2, com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener {

    /** Bottom navigation of DocumentsActivity (kind 2): the tab opens after the interstitial (ActionHandler2 kind 1). */
    override fun onNavigationItemSelected(item: android.view.MenuItem): Boolean {
        // The menu item is passed on to ActionHandler2 so the tab switch runs only after the
        // interstitial closes. Returning true marks the item as selected at once.
        val activity = target as com.zenlavo.bradera.camscanner.DocumentsActivity
        AdManager.Holder.instance.showInterstitial(activity, ActionHandler2(activity, 1, item))
        return true
    }

    /**
     * Returns without doing anything if the fragment is no longer attached. A null bundle is
     * replaced by an empty one, so the result intent always has extras. Result code -1 is
     * Activity.RESULT_OK.
     */
    override fun a(bundle: Bundle?, error: u5.h_2?) {
        val fragment = target as com.facebook.internal.f_2
        val activity = fragment.activity ?: return
        val intent = android.content.Intent()
        intent.putExtras(bundle ?: android.os.Bundle())
        activity.setResult(-1, intent)
        activity.finish()
    }

    override fun accept(any: Any?) {
        // Kind 4 fills the import grid. Every other kind only shows the image-error toast on a
        // SignatureViewerActivity.
        when (kind) {
            4 -> {
                // Unchecked cast: the value must be an ArrayList of AlbumInfo, or the cast fails
                // at runtime.
                val files = any as ArrayList<AlbumInfo>
                val activity = target as ImportImageActivity
                activity.progressBar.visibility = View.GONE
                val recyclerView = activity.findViewById<RecyclerView>(R.id.rcvImportImage)
                val adapter = ImportImageAdapter(activity, files, activity)
                recyclerView.setHasFixedSize(true)
                recyclerView.layoutManager = GridLayoutManager(activity, 2)
                recyclerView.adapter = adapter
                // The empty text is only ever made visible here and is never hidden again, so a
                // later non-empty load leaves it showing.
                if (files.isEmpty()) {
                    activity.emptyText.visibility = View.VISIBLE
                }
            }
            else -> {
                val activity = target as SignatureViewerActivity
                Toast.makeText(activity, activity.getString(R.string.toast_image_error), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun b(any: Any?) {
        val result = any as ActivityResult
        val activity = target as OrganizePagesActivity
        // Only result code 400 carries a saved path. Any other code, or a missing intent, leaves
        // the screen unchanged.
        if (result.resultCode == 400) {
            val data = result.data
            if (data != null) {
                val path = data.getStringExtra("new_path_file")
                val message = activity.getString(R.string.saved_to) + " " + path
                activity.savedFilePath = path
                activity.savedToText.text = message
                activity.openButton.text = activity.getString(R.string.open_file)
                // The open button now opens the newly saved path through PathClickListener kind 1,
                // replacing any earlier listener.
                activity.openButton.setOnClickListener(
                    PathClickListener(activity, path, 1),
                )
            }
        }
    }

    // Lists the PDF files on the device, split by whether they are password protected.
    override fun d(result: ql.b_2.a_2) {
        val activity = target as SelectPdfPasswordActivity
        val preferenceManager = PreferenceManager.getDefaultSharedPreferences(activity)
        // Both preferences fall back to name and ascending order, and an unknown sort method sorts
        // by title.
        val sortMethod = preferenceManager.getString("prefs_sort_by", "name") ?: "name"
        val sortOrder = preferenceManager.getString("prefs_sort_order", "ascending")
        val items = ArrayList<FileInfo>()

        val resolver = activity.contentResolver
        val filesUri = MediaStore.Files.getContentUri("external")
        val dataColumn = "_data"
        val selection = "_data LIKE ?"
        val args = arrayOf("%.pdf")
        // Example: sort order "descending" with method "size" gives "_size  COLLATE NOCASE DESC".
        val direction = if (TextUtils.equals(sortOrder, "descending")) "DESC" else "ASC"
        val orderClause = when (sortMethod) {
            "date modified" -> "date_modified  COLLATE NOCASE $direction"
            "size" -> "_size  COLLATE NOCASE $direction"
            "name" -> "title  COLLATE NOCASE $direction"
            else -> "title  COLLATE NOCASE $direction"
        }
        val projection = arrayOf(dataColumn)
        val cursor = resolver.query(filesUri, projection, selection, args, orderClause)
        // A null or empty cursor skips the loop, and `result.e` still receives an empty list.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val file = File(cursor.getString(cursor.getColumnIndexOrThrow(dataColumn)))
                var hasPassword = false
                var fd: ParcelFileDescriptor? = null
                // A file that opens without error counts as unprotected. Only PdfPasswordException
                // marks it protected, and any other failure is logged and also treated as
                // unprotected.
                try {
                    val core = PdfiumCore(activity)
                    fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                    val document = core.newDocument(fd)
                    core.closeDocument(document)
                } catch (e: PdfPasswordException) {
                    hasPassword = true
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // The descriptor is closed in every case, and any error from the close itself
                    // is swallowed.
                    runCatching { fd?.close() }
                }

                // If passwordSelection is false and removePasswordSelection is true, only
                // protected files are kept. If passwordSelection is true, only unprotected files
                // are kept. If both flags are false, no file is added.
                if (!activity.passwordSelection) {
                    if (activity.removePasswordSelection) {
                        // Zero-length files are skipped in both branches.
                        if (file.length() != 0L && hasPassword) {
                            val thumbPath =
                                activity.cacheDir.toString() + "/Thumbnails/" +
                                    SelectPdfPasswordActivity.getBaseName(file.name) + ".jpg"
                            Uri.fromFile(File(thumbPath))
                            val fileInfo = FileInfo().apply {
                                mimeType = file.name
                                name = file.absolutePath
                                Uri.fromFile(file)
                                file.length()
                                size = file.lastModified()
                            }
                            items.add(fileInfo)
                            // A file whose absolute path is in deleteUndoList is added and then
                            // removed again, so files waiting on an undoable delete stay hidden.
                            for (i in 0 until activity.deleteUndoList.size) {
                                if (file.absolutePath == activity.deleteUndoList[i]) {
                                    items.remove(fileInfo)
                                    break
                                }
                            }
                        }
                    }
                } else if (file.length() != 0L && !hasPassword) {
                    val thumbPath =
                        activity.cacheDir.toString() + "/Thumbnails/" +
                            SelectPdfPasswordActivity.getBaseName(file.name) + ".jpg"
                    val fileInfo = FileInfo().apply {
                        mimeType = file.name
                        name = file.absolutePath
                        Uri.fromFile(file)
                        file.length()
                        size = file.lastModified()
                        // Only this branch sets `uri`, pointing at cacheDir/Thumbnails/<base
                        // name>.jpg.
                        uri = Uri.fromFile(File(thumbPath))
                    }
                    items.add(fileInfo)
                    for (i in 0 until activity.deleteUndoList.size) {
                        if (file.absolutePath == activity.deleteUndoList[i]) {
                            items.remove(fileInfo)
                            break
                        }
                    }
                }
            } while (cursor.moveToNext())
            cursor.close()
        }
        // Collections.sort is stable. The ORDER BY from the query therefore survives only among
        // items that DescendingIdComparator treats as equal.
        Collections.sort(items, DescendingIdComparator())
        result.e(items)
    }

    override fun execute(): Any? {
        (target as k7.i_2).i.a()
        // Always returns null after the call on `target`.
        return null
    }

    override fun onAdClosed() {
        // Kind 0 opens the camera through the fragment's launcher so the result comes back to it.
        // Kinds 2 and 4 are not listed and fall through to the else branch like any other unlisted
        // kind.
        when (kind) {
            0 -> {
                val fragment = target as AllDocsFragment
                fragment.pdfPickerLauncher.launch(Intent(fragment.parentActivity, CameraViewActivity::class.java))
            }
            1 -> (target as CapturedImagesActivity).finish()
            3 -> {
                val activity = target as ImportFileActivity
                // Back handling for import: an open search is closed first, and the activity
                // finishes only when no search is open.
                if (activity.searchView.isSearchOpen()) {
                    activity.searchView.closeSearch()
                } else {
                    activity.finish()
                }
            }
            5 -> {
                val fragment = target as MoreToolsFragment
                val intent = Intent(fragment.requireActivity(), CameraViewActivity::class.java)
                // Camera type 0 is passed under "key_select_camera_type". The activity is started
                // without a result launcher.
                intent.putExtra("key_select_camera_type", 0)
                fragment.startActivity(intent)
            }
            else -> (target as SeeAllDocsActivity).finish()
        }
    }
}

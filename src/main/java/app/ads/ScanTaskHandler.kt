/*
 * Serves four roles with one constructor signature: caching a loaded page bitmap,
 * password-protecting a PDF inside a subscription, showing a loaded native ad and finishing an
 * import. Each role casts host, source, view and extra to different types, so the fields mean
 * different things per role. subscribe emits one Pair holding the success flag and the target
 * path, whether saving succeeds or throws an Exception.
 */
package app.ads

import android.app.Activity
import android.app.ProgressDialog
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Pair
import android.view.View
import android.widget.ProgressBar
import app.ads2.ListItemModel
import app.document.Page
import app.list.PageViewPagerAdapter
import com.zenlavo.bradera.camscanner.App
import com.zenlavo.bradera.camscanner.ImportFileActivity
import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.j00
import functions.CompletionListener
import imageloading.BitmapLoader
import java.io.File
import nativead.NativeAdSource
import observables.Observable
import pdf.PdfFile
import pdfsecurity.PasswordPolicy
import pdfsecurity.Permissions
import sources.ProgressListener

class ScanTaskHandler(
    val host: Any,
    val source: Any,
    val view: Any,
    val extra: Any
) : NativeAdSource.NativeAdLoadedListener, CompletionListener, ProgressListener, BitmapLoader.Callback {

    override fun onBitmapLoaded(bitmap: Bitmap) {
        val adapter = host as PageViewPagerAdapter

        val page = source as Page

        // The bitmap is stored in App's cache, keyed by document and page ids, and in the
        // adapter's thumbnails map before it is shown and the progress bar is hidden.
        App.putCachedBitmaps(page.documentId, page.id, null, bitmap)

        adapter.thumbnails[page.id] = bitmap

        (view as PhotoView).setImageBitmap(bitmap)

        (extra as ProgressBar).visibility = View.GONE
    }

    override fun subscribe(emitter: Observable.Emitter) {
        val input = source as File
        val password = view as String
        val savedToPath = arrayOfNulls<String>(1)
        val fileName = extra as String
        val activity = host as SelectPdfPasswordActivity

        val absolutePath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOCUMENTS
        ).absolutePath

        var result: Pair<Boolean, String>
        try {
            val document = PdfFile.load(input)

            val permissions = Permissions()
            // The same password is passed as both strings of the policy, and the key length is 128
            // bits.
            val policy = PasswordPolicy(password, password, permissions)
            policy.keyLength = 128
            policy.permissions = permissions
            document.protect(policy)

            // Output goes to the public Documents directory, so with directory /d and fileName
            // a.pdf the file is /d/a.pdf.
            document.save(File("$absolutePath/$fileName"))
            document.close()
            savedToPath[0] = "$absolutePath/$fileName"
            // Scanning the saved path as application/pdf adds it to the media index.
            MediaScannerConnection.scanFile(
                activity,
                savedToPath,
                arrayOf("application/pdf"),
                null
            )

            result = Pair(true, "$absolutePath/$fileName")

            val readyToShare = activity.awaitingFile
            // The input file is deleted only while activity.awaitingFile is true; otherwise &&
            // skips the delete.
            val deleteResult = readyToShare && input.delete()
            if (deleteResult) document.close()
        } catch (e: Exception) {
            // On any Exception the result is false but still carries the intended path.
            result = Pair(false, AppEventCallbacks.concat(absolutePath, "/", fileName))
            e.printStackTrace()
        }
        emitter.emit(result)
    }

    override fun onNativeAdLoaded(nativeAd: j00) {
        val activity = host as Activity
        val adView = view as NativeAdView

        val holder = extra

        // Kind 1 sends the AppCallbacks to the default branch of each of its when blocks.
        nativeAd.l(AppCallbacks(1))

        if (!activity.isDestroyed) {
            NativeAdManager2.populateNativeAdView(nativeAd, adView)
            ((holder as ListItemModel).binding.adView as NativeAdView).visibility = View.VISIBLE
        } else {
            nativeAd.k()
        }
    }

    override fun run() {
        val context = host as ImportFileActivity
        val result = context.selectedItems
        val list = source as ArrayList<*>
        // The import starts only once every source item has a selected entry. The progress dialog
        // is dismissed either way, after the import call.
        val done = result.size == list.size

        if (done) {
            context.importFileItems(result, view as Boolean)
        }

        (extra as ProgressDialog).dismiss()
    }
}

/*
 * Routes callbacks from several interfaces to one target object. The constructor's kind picks a
 * branch where one interface serves several screens. Every override casts target to the type it
 * expects, so a kind and target that do not match fail with a ClassCastException when the callback
 * runs. Ad-closed callbacks launch or finish screens. The file-options callback shares a
 * document's pages as JPEG images, as a PDF or as a long image. The permission callback updates
 * prompts and a stored denial flag, and the observer rebuilds a document list with native ad
 * entries inserted.
 */
package app.listeners

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import androidx.core.app.ActivityCompat
import app.ads.AdManager
import analytics.Analytics
import com.zenlavo.bradera.camscanner.AllDocsFragment
import com.zenlavo.bradera.camscanner.App
import com.zenlavo.bradera.camscanner.CameraViewActivity
import com.zenlavo.bradera.camscanner.FileOptionsDialog
import com.zenlavo.bradera.camscanner.MoreToolsFragment
import com.zenlavo.bradera.camscanner.OrganizeMergePDFActivity
import com.zenlavo.bradera.camscanner.PagesActivity
import com.zenlavo.bradera.camscanner.PdfPreviewActivity
import com.zenlavo.bradera.camscanner.R
import com.zenlavo.bradera.camscanner.SeeAllDocsActivity
import com.zenlavo.bradera.camscanner.SelectPDFActivity
import com.zenlavo.bradera.camscanner.newpermission.NewPermissionActivity
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat
import app.document.Document
import pdfcreate.PageSize
import pdfcreate.PdfDocument
import pdfcreate.PdfDocumentException
import pdfcreate.PdfImage
import pdfwriter.PdfWriter
import rxcreate.CreateSource
import rxsource.ProgressListener
import tasks.SuccessContinuation
import tasks.TaskUtils
import app.util.DocumentExporter
import app.util.PermissionChecker
import util.Prefs

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

import kotlin.math.min

/**
 * kind only matters in onAdClosed and b. onOptionSelected, onChanged, provideItems and then ignore
 * kind and always cast target to one fixed type each.
 */
class DispatchListener3(val kind : Int, val target : Any)
    : AdManager.OnAdClosedListener, g.b_2, FileOptionsDialog.OptionListener, Observer<Any?>,
    ProgressListener, SuccessContinuation {
    /**
     * kind 0 opens the camera screen through the fragment's camera launcher, and 2 opens the
     * permission screen through the gallery launcher. 3 leaves the organize screen, and every
     * other value finishes the preview activity.
     */
    override fun onAdClosed() {
        when (kind) {
            0 -> {
                val a = target as AllDocsFragment
                val intent = Intent(a.parentActivity, CameraViewActivity::class.java)
                a.cameraLauncher.launch(intent)
            }
            2 -> {
                val a = target as MoreToolsFragment
                a.galleryLauncher.launch(
                    Intent(
                        a.requireActivity(),
                        NewPermissionActivity::class.java
                    )
                )
            }
            3 -> {
                val a = target as OrganizeMergePDFActivity
                // The back-press payload is forwarded with result code 300 only when it is
                // non-null; otherwise the activity finishes with whatever result was set before.
                if (a.backPressData != null) {
                    val data = Intent()
                    data.putExtra("KEY_BACK_PRESS", a.backPressData)
                    a.setResult(300, data)
                }
                a.finish()
            }
            else -> {
                val a = target as PdfPreviewActivity
                a.finish()
            }
        }
    }

    /**
     * Only the three export buttons are handled, and any other key does nothing. Every branch
     * reads a.document, and the first two also read its pageIds; each !! throws if the value is
     * null.
     */
    override fun onOptionSelected(key: Int) {
        val a = target as PagesActivity
        if (key == R.id.dialog_file_options_jpeg_button) {
            val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
            shareIntent.type = "image/jpeg"
            val imageUris = ArrayList<Uri>()

            // Each page's edited image is looked up in filesDir as
            // <documentId>_<pageId>_modified_image.jpeg. For example, document 7 page 3 gives
            // 7_3_modified_image.jpeg.
            for (i in a.document!!.pageIds!!) {
                val listAdapterTarget = File(
                    App.instance.applicationContext.filesDir,
                    a.document!!.id.toString() + "_" + i + "_modified_image.jpeg"
                )

                // The authority must match a FileProvider declared for the app, or getUriForFile
                // throws IllegalArgumentException.
                val imageUri = FileProvider.getUriForFile(
                    App.instance.applicationContext, "com.zenlavo.bradera.camscanner.fileprovider",
                    listAdapterTarget
                )
                imageUris.add(imageUri)
            }
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
            // This flag lets the receiving app open the content URIs without holding storage
            // permission itself.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            a.startActivity(shareIntent)

        } else if (key == R.id.dialog_file_options_pdf_button) {
            val pddDocument = PdfDocument()
            // The PDF is written to the cache directory under the document's name, so a later
            // export of a document with the same name overwrites this file.
            val path = App.instance.applicationContext.cacheDir.toString() + "/" + a.document!!.name + ".pdf"
            try {
                // The writer has to be bound to the output stream before open(), so that pages
                // added afterward end up in the file.
                PdfWriter.getInstance(pddDocument, FileOutputStream(path))
                pddDocument.open()
                for (pageId in a.document!!.pageIds!!) {
                    // The scale takes the smaller of the height and width ratios, so the image
                    // fits both ways. With 700 usable height over a 1400-high image and 600 usable
                    // width over a 1000-wide image, the ratios are 0.5 and 0.6, so the image is
                    // drawn at 50 percent.
                    val pdImage = PdfImage.load(
                        App.instance.applicationContext.filesDir
                            .toString() + "/" + a.document!!.id.toString() + "_" + pageId + "_modified_image.jpeg"
                    )
                    // fit the image inside the page margins
                    pdImage.scalePercent(
                        min(
                            (pddDocument.pageSize.height() - pddDocument.marginTop - pddDocument.marginBottom) / pdImage.height(),
                            (pddDocument.pageSize.width() - pddDocument.marginLeft - pddDocument.marginRight) / pdImage.width()
                        ) * 100.0f
                    )
                    // Centering uses PageSize.DEFAULT rather than the document's own page size.
                    // With a page width of 600 and a scaled width of 500, x = (600 - 500) / 2 =
                    // 50.
                    val pageSize = PageSize.DEFAULT
                    val x = (pageSize.width() - pdImage.scaledWidth) / 2.0f
                    val y = (pageSize.height() - pdImage.scaledHeight) / 2.0f
                    pdImage.absoluteX = x
                    pdImage.absoluteY = y
                    pdImage.alignment = 1
                    // Calling newPage() before every add puts each image on a page of its own.
                    pddDocument.newPage()
                    pddDocument.add(pdImage)
                }

                // Sharing only happens after close() completes. A PdfDocumentException or
                // IOException anywhere above skips the share and only prints the stack trace.
                pddDocument.close()

                val listAdapterTarget = File(path)
                val imageUri = FileProvider.getUriForFile(
                    App.instance.applicationContext, "com.zenlavo.bradera.camscanner.fileprovider",
                    listAdapterTarget
                )
                if (imageUri != null) {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    shareIntent.type = "application/pdf"
                    a.startActivity(shareIntent)
                }

            } catch (e: PdfDocumentException) {
                e.printStackTrace()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        } else if (key == R.id.dialog_file_options_long_image_button) {
            // If the long image cannot be built or comes back null, the list stays empty and the
            // share chooser still opens with an empty stream list.
            val imageUris = java.util.ArrayList<Uri>()
            try {
                val imageUri: Uri? = DocumentExporter.createLongImageUri(a.document)
                if (imageUri != null) {
                    imageUris.add(imageUri)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
            shareIntent.type = "image/jpeg"
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            a.startActivity(shareIntent)
        }
    }

    /**
     * The permission result arrives as Any and is cast to Boolean. kind 1 handles the camera
     * screen, and any other kind handles the permission screen.
     */
    override fun b(isGranted: Any?) {
        when (kind) {
            1 -> {
                val a = target as CameraViewActivity
                if (isGranted as Boolean) {
                    Analytics.logEvent("CameraViewActivity", "granted_all_file_permission")
                    a.observeSettings()
                } else {
                    Analytics.logEvent("CameraViewActivity", "denied_all_file_permission")
                    Toast.makeText(
                        a,
                        a.getString(R.string.snackbar_insufficient_permissions), Toast.LENGTH_SHORT
                    )
                        .show()
                    // Android 13 and newer check the rationale for media images, and Android 6
                    // through 12 check it for READ_EXTERNAL_STORAGE. Below 6 only the toast is
                    // shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // When a rationale would be shown, the denial is only recorded in
                        // KEY_DENIED_STORAGE. When no rationale would be shown and a denial was
                        // recorded before, the settings snackbar appears. When neither holds,
                        // nothing more happens.
                        if (!PermissionRationale.shouldShowForMediaImages(a)) {
                            if (Prefs.getBoolean(
                                    "KEY_DENIED_STORAGE", false
                                )
                            ) {
                                a.showPermissionSnackbar()
                            }
                        } else {
                            Prefs.putBoolean(
                                "KEY_DENIED_STORAGE", true
                            )
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                a, Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        ) {
                            if (Prefs.getBoolean(
                                    "KEY_DENIED_STORAGE", false
                                )
                            ) {
                                a.showPermissionSnackbar()
                            }
                        } else {
                            Prefs.putBoolean(
                                "KEY_DENIED_STORAGE", true
                            )
                        }
                    }
                }
            }
            else -> {
                val a = target as NewPermissionActivity
                // A denial with no rationale to show brings up a long snackbar. Its settings
                // action is handled by ClickHandler2 with kind 8 on this activity.
                if (!(isGranted as Boolean)) {
                    val showRequestPermissionRationale =
                        ActivityCompat.shouldShowRequestPermissionRationale(a, Manifest.permission.READ_EXTERNAL_STORAGE)
                    if (!showRequestPermissionRationale) {
                        val snackbar = Snackbar.make(
                            a.binding().root, R.string.text_you_have_permanently_declined_storage_permission, Snackbar.LENGTH_LONG)
                        snackbar.setAction(
                            a.getString(R.string.settings),
                            ClickHandler2(8, a)
                        )
                        snackbar.show()
                    }
                } else {
                    // A granted result is ignored unless the storage check also passes. Only then
                    // is the switch checked and the status text set to the allowed text in the
                    // blue color.
                    if (!PermissionChecker.hasStoragePermission(a)) {
                        return;
                    }
                    val binding = a.binding()
                    a.binding().permissionSwitch.isChecked = true
                    binding.statusText.text = a.getString(R.string.permission_is_allowed)
                    val colorState: Int = ContextCompat.getColor(a, R.color.blue_1876fa)
                    binding.statusText.setTextColor(colorState)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(productResource: Any?) {
        val a = target as SeeAllDocsActivity
        val docs = a.allDocs
        docs.clear()
        docs.addAll(productResource as List<Document>)
        // Sorting runs before the copy, so displayList gets the sorted order before ads are
        // inserted into it.
        a.applySort()
        val displayed = a.displayList
        displayed.clear()
        displayed.addAll(docs)
        // This list starts empty and is handed to the ad loader together with start index 0.
        val mDisplayedObjects: ArrayList<Int> = ArrayList()
        val adManager = app.ads.NativeAdManager2.Holder.INSTANCE
        adManager.insertAdsInMenuItems(
            a,
            a,
            displayed,
            "screen_see_all"
        )
        val screenConfig = app.ads.NativeAdManager2.getFirstIndexForCode("screen_see_all")
        // When no config exists for "screen_see_all", ads are not loaded and are not shown.
        if (screenConfig != null) {
            adManager.loadAdsInMenuItems(
                a,
                screenConfig,
                a.binding.c as RecyclerView,
                displayed,
                mDisplayedObjects,
                0,
                "screen_see_all"
            )
        }
        // The empty-state text is shown only when both the document list and the displayed list
        // are empty.
        if (docs.size + displayed.size == 0) {
            (a.binding.e as TextView).visibility = View.VISIBLE
        } else {
            (a.binding.e as TextView).visibility = View.GONE
        }
    }

    /**
     * Emits the sorted PDF files once, wrapped in a new ArrayList.
     */
    override fun provideItems(emitter : CreateSource.Emitter) {
        val a = target as SelectPDFActivity
        emitter.onNext(ArrayList(a.getSortedPdfFiles()))
    }

    /**
     * Ignores the incoming value and returns an already completed task whose result is target.
     */
    override fun then(configUpdate : Any?) : Task<*> =
        TaskUtils.forResult(target as com.google.firebase.remoteconfig.internal.c_2.a_2)

}

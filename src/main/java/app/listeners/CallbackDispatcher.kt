/*
 * Routes callbacks from several interfaces to one screen or component, choosing the behavior from
 * the integer kind and casting target to the type that behavior needs. Each override works on its
 * own. b re-checks storage permission and updates the UI. d runs a load and pushes results into an
 * emitter. h builds an object from a dependency container. onAdClosed navigates after an
 * interstitial. The caller must pair kind and target correctly, because most else branches accept
 * any unlisted kind and cast target without checking. The class keeps no state between calls
 * beyond its two fields.
 */
package app.listeners

import app.ads.AdManager
import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zenlavo.bradera.camscanner.AllDocsFragment
import com.zenlavo.bradera.camscanner.CameraViewActivity
import com.zenlavo.bradera.camscanner.DocumentsActivity
import com.zenlavo.bradera.camscanner.DoneActivity
import com.zenlavo.bradera.camscanner.EditImageActivity2
import com.zenlavo.bradera.camscanner.ImportImageActivity
import com.zenlavo.bradera.camscanner.OrganizePagesActivity
import com.zenlavo.bradera.camscanner.PagesActivity
import com.zenlavo.bradera.camscanner.PdfFilesFragment
import com.zenlavo.bradera.camscanner.R
import com.zenlavo.bradera.camscanner.SeeAllDocsActivity
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureViewerActivity
import models.ImageFolder
import utils.PermissionUtils
import java.io.File
import java.io.FileInputStream
import java.util.Objects
import java.util.concurrent.Executor

/**
 * kind selects the branch inside an override that has several, and target is the object that
 * branch casts and acts on. JvmField exposes both as plain fields to Java callers.
 */
class CallbackDispatcher(@JvmField val kind: Int, @JvmField val target: Any) :
    AdManager.OnAdClosedListener,
    g.b_2,
    il.d_2,
    com.facebook.internal.l0_2.b_2,
    mb.e_2 {

    /**
     * This ignores kind and always casts target to com.facebook.internal.f_2. It finishes the host
     * activity with RESULT_OK when error is null and RESULT_CANCELED otherwise, passing whatever
     * w_2.e returns for the intent, bundle and error as the result data.
     */
    override fun a(bundle: Bundle?, error: u5.h_2?) {
        val fragment: Fragment = target as com.facebook.internal.f_2
        val activity = fragment.activity
        // A fragment with no activity attached skips both setResult and finish.
        if (activity != null) {
            val intent = activity.intent
            activity.setResult(
                if (error == null) Activity.RESULT_OK else Activity.RESULT_CANCELED,
                com.facebook.internal.w_2.e(intent, bundle, error)
            )
            activity.finish()
        }
    }

    /**
     * The argument o is never read, so each branch re-checks storage permission itself. Kind 1 is
     * DocumentsActivity, 2 is DoneActivity, 7 is PdfFilesFragment, and every other kind is
     * SeeAllDocsActivity.
     */
    override fun b(o: Any?) {
        when (kind) {
            1 -> {
                val instance = target as DocumentsActivity
                if (PermissionUtils.hasStoragePermission(instance)) {
                    instance.window.statusBarColor = androidx.core.content.ContextCompat.getColor(instance, R.color.bg_all_doc)
                    // The home fragment is stored in the static currentFragment before the cast.
                    // If homeFragment is null, tempFragment is null, so the nav item is recorded
                    // but the frMain container is left unchanged.
                    DocumentsActivity.currentFragment = instance.homeFragment
                    val tempFragment = DocumentsActivity.currentFragment as PdfFilesFragment?
                    instance.selectedNavItem = R.id.nav_pdf
                    if (tempFragment != null) {
                        // commit throws IllegalStateException when the fragment state has already
                        // been saved. Here it is only logged, so a late callback cannot crash the
                        // activity.
                        try {
                            val tran = instance.supportFragmentManager.beginTransaction()
                            tran.replace(R.id.frMain, DocumentsActivity.currentFragment!!)
                            tran.commit()
                        } catch (ex: IllegalStateException) {
                            Log.d(
                                "com.zenlavo.bradera.camscanner.DocumentsActivity",
                                "onNavigationItemSelected: fragment create has exception"
                            )
                        }
                    }
                } else {
                    // Without permission the bottom bar snaps back to the previously selected
                    // item, so the tap that started the request has no visible effect.
                    instance.bottomNavigation.selectedItemId = instance.selectedNavItem
                }
            }

            2 -> {
                val instance = target as DoneActivity
                if (PermissionUtils.hasStoragePermission(instance)) {
                    instance.showImportDialog()
                }
            }

            7 -> {
                val instance = target as PdfFilesFragment
                if (PermissionUtils.hasStoragePermission(instance.activity)) {
                    instance.loadFiles()
                }
            }

            else -> {
                val instance = target as SeeAllDocsActivity
                val granted = PermissionUtils.hasStoragePermission(instance)
                val tag = instance.TAG
                if (granted) {
                    // On grant an interstitial is shown with ResultCallback kind 7 as its close
                    // listener. Kind 7 falls into that class's else branch, which opens
                    // ImportImageActivity in multi-select mode.
                    AdManager.Holder.INSTANCE.showInterstitialAd(instance, ResultCallback(7, instance))
                    Analytics.logEvent(tag, "granted_all_file_permission")
                } else {
                    // Denial is logged under the activity's TAG and shown as a short toast. No new
                    // request is started.
                    Analytics.logEvent(tag, "denied_all_file_permission")
                    Toast.makeText(
                        instance,
                        instance.getString(R.string.snackbar_insufficient_permissions),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Kind 4 scans MediaStore for image folders for ImportImageActivity and emits the list once.
     * Every other kind emits one bitmap per signature file for SignatureViewerActivity and calls
     * emitter.b after the loop, even when an exception was caught.
     */
    override fun d(emitter: ql.b_2.a_2) {
        when (kind) {
            4 -> {
                val context: Context = target as ImportImageActivity
                val folders = ArrayList<ImageFolder>()
                val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // Only the bucket name and file path columns are read, sorted by bucket name.
                // Folders therefore come out alphabetically, and each bucket's entry is its first
                // row whose file exists.
                val projection = arrayOf("bucket_display_name", "_data")
                val sortOrder = "bucket_display_name" + " ASC"
                val cursor = context.contentResolver.query(uri, projection, null, null, sortOrder)
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val bucketName = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]))
                        val path = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]))
                        // One entry per bucket, only for files that still exist
                        if (bucketName != null && path != null && File(path).exists()
                            && !folders.stream().anyMatch(NameMatchPredicate(bucketName))
                        ) {
                            // The duplicate check is a linear scan of folders, so the work grows
                            // with rows times buckets.
                            folders.add(ImageFolder(bucketName, path))
                        }
                    }
                    cursor.close()
                }
                // The list is emitted once after the scan. A null cursor produces an empty list,
                // which is still emitted.
                emitter.e(folders)
            }

            else -> {
                val instance = target as SignatureViewerActivity
                try {
                    val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                        .toString() + "/PDFScanner/Signature"
                    val directory = File(path)
                    // The folder is created when absent. If listFiles returns null, for example
                    // when the path is not a readable directory, the scan is skipped.
                    if ((directory.exists() || directory.mkdir()) && directory.listFiles() != null) {
                        val files = directory.listFiles()
                        Objects.requireNonNull(files)
                        for (file in files!!) {
                            // Selection is by substring, so any name containing .png anywhere
                            // qualifies.
                            if (file.name.contains(".png")) {
                                val options = BitmapFactory.Options()
                                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                                // The path is appended just before its bitmap is emitted, so index
                                // i of signaturePaths matches the i-th emitted bitmap.
                                // ResultCallback.run later reverses signaturePaths together with
                                // signatureBitmaps.
                                instance.signaturePaths.add(file.absolutePath)
                                emitter.e(BitmapFactory.decodeStream(FileInputStream(file), null, options))
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure is shown as a toast with the exception message, and the
                    // remaining files are not read.
                    Toast.makeText(instance, e.message, Toast.LENGTH_SHORT).show()
                }
                emitter.b()
            }
        }
    }

    /**
     * This ignores kind and builds an ic.e_2 from five container lookups. These are the Context,
     * c() of the fb.e_2 entry, and entries fetched through h, c and e. The e lookup uses target as
     * its key, so this path needs target to be an mb.u_2.
     */
    override fun h(container: mb.v_2): Any {
        return ic.e_2(
            container.a(Context::class.java),
            container.a(fb.e_2::class.java).c(),
            container.h(ic.f_2::class.java),
            container.c(qc.f_2::class.java),
            container.e(target as mb.u_2) as Executor
        )
    }

    /**
     * Kind 0 opens CameraViewActivity through AllDocsFragment's pdfPickerLauncher. Kind 3 closes
     * the editor with a slide transition, and kind 5 closes OrganizePagesActivity. Every other
     * kind finishes PagesActivity.
     */
    override fun onAdClosed() {
        when (kind) {
            0 -> {
                val instance = target as AllDocsFragment
                val intent = Intent(instance.parentActivity, CameraViewActivity::class.java)
                instance.pdfPickerLauncher.launch(intent)
            }

            3 -> {
                val instance: Activity = target as EditImageActivity2
                instance.finish()
                // Called right after finish, this replaces the default exit animation with the
                // left and right slide pair.
                instance.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }

            5 -> {
                val instance = target as OrganizePagesActivity
                // Result code 300 with KEY_BACK_PRESS is set only when backPressData is non-null.
                // Otherwise the activity finishes with whatever result it already had.
                if (instance.backPressData != null) {
                    val intent = Intent()
                    intent.putExtra("KEY_BACK_PRESS", instance.backPressData)
                    instance.setResult(300, intent)
                }
                instance.finish()
            }

            else -> {
                (target as PagesActivity).finish()
            }
        }
    }
}

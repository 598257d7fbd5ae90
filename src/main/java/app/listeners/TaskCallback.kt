/*
 * Serves many callback interfaces from one object. Inside accept, b and onAdClosed, kind picks the
 * branch, while the other callbacks ignore kind. It reacts to permission results by opening
 * screens, logging events or showing a snackbar. It also appends bitmaps to a list, refreshes a
 * page list from observed data, finishes screens after an ad closes, and returns or forwards the
 * captured target.
 */
package app.listeners

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import app.document.Document
import android.location.LocationManager
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdManager
import analytics.Analytics
import app.util.PermissionChecker
import app.util.PrefsHelper
import com.admob.mobileads.YandexBanner
import com.zenlavo.bradera.camscanner.MoreToolsFragment
import com.zenlavo.bradera.camscanner.CameraRetakeActivity
import com.zenlavo.bradera.camscanner.CameraViewActivity
import com.zenlavo.bradera.camscanner.CapturedImagesActivity
import com.zenlavo.bradera.camscanner.DocumentsMultiSelectActivity
import com.zenlavo.bradera.camscanner.PagesActivity2
import com.zenlavo.bradera.camscanner.R
import com.zenlavo.bradera.camscanner.permission.PermissionActivity
import com.zenlavo.bradera.camscanner.signature.pagepreview.PagePreviewActivity
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureViewerActivity
import com.google.android.material.snackbar.Snackbar
import com.yandex.mobile.ads.common.InitializationListener
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import java.util.ArrayList
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Observer

/**
 * The same object may be registered for several interfaces, but target must suit the callback that
 * fires, since each cast fails on a wrong type.
 */
class TaskCallback(val kind: Int, val target: Any?) :
	g.b_2,
	Observer<Any?>,
	AdManager.OnAdClosedListener,
	ll.b_2,
	ll.a_2,
	mk.c_2.g_2,
	FunctionWithThrowable<Any?, Any?>, InitializationListener, mb.e_2 {

    override fun a(): List<*> {
        return target as List<*>
    }

    /**
     * Kind 6 appends the item, null included, to the bitmap list in target. Every other kind shows
     * the image-error toast and ignores the throwable.
     */
    override fun accept(item: Any?) {
        when (kind) {
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val arrayList = target as ArrayList<Bitmap?>
                arrayList.add(item as Bitmap?)
            }
            else -> {
                val throwable = item as Throwable?
                val self = target as SignatureViewerActivity
                Toast.makeText(self, self.getString(R.string.toast_image_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun apply(input: Any?): Any? {
        val locationManager = input as LocationManager?
        return io.appmetrica.analytics.location.impl.r_2.b(
            target as io.appmetrica.analytics.location.impl.r_2?,
            locationManager
        )
    }

    /**
     * Kinds 0 and 1 and the default branch receive a Boolean grant, while kind 4 receives an
     * ActivityResult. A Boolean branch given anything else throws on the cast.
     */
    override fun b(result: Any?) {
        when (kind) {
            0 -> {
                val isGranted = result as Boolean
                val self = target as CameraRetakeActivity
                if (isGranted) {
                    // On a grant the import screen opens; both outcomes are logged under the same
                    // CameraViewActivity tag.
                    self.openImportActivity()
                    Analytics.logEvent("CameraViewActivity", "granted_all_file_permission")
                } else {
                    Analytics.logEvent("CameraViewActivity", "denied_all_file_permission")
                    Toast.makeText(self, self.getString(R.string.snackbar_insufficient_permissions), Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val isGranted = result as Boolean
                val self = target as CameraViewActivity
                // Grants, and devices below API 23, fall through without any action.
                if (!isGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // When the rationale applies the denial is only recorded. A snackbar appears only
                    // for a later denial where it no longer applies after a denial was recorded earlier.
                    if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(self, "android.permission.CAMERA")) {
                        if (PrefsHelper.getBoolean("KEY_DENIED_CAMERA", false)) {
                            self.showPermissionSnackbar()
                        }
                    } else {
                        // Nothing here resets this flag once it is set.
                        PrefsHelper.putBoolean("KEY_DENIED_CAMERA", true)
                    }
                }
            }
            4 -> {
                val activityResult = result as ActivityResult?
                val self = target as MoreToolsFragment
                // The activity result itself is unused. The camera permission is checked again and
                // requested if missing; otherwise an interstitial runs before DispatchListener
                // kind 4 continues.
                if (!PermissionChecker.hasCameraPermission(self.requireActivity())) {
                    self.permissionLauncher.launch("android.permission.CAMERA")
                } else {
                    AdManager.Holder.instance.showInterstitial(self.requireActivity(), DispatchListener(4, self))
                }
            }
            else -> {
                val isGranted = result as Boolean
                val self = target as PermissionActivity
                if (!isGranted) {
                    // A denial without rationale is treated as permanent and offers a Settings
                    // action through ClickHandler kind 10. A denial with rationale does nothing.
                    if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(self, "android.permission.READ_EXTERNAL_STORAGE")) {
                        val snackbar = Snackbar.make(
                            self.binding.rootLayout as ConstraintLayout, R.string.text_you_have_permanently_declined_storage_permission, Snackbar.LENGTH_LONG)
                        snackbar.setAction(self.getString(R.string.settings), ClickHandler(10, self))
                        snackbar.show()
                    }
                } else if (PermissionChecker.hasStoragePermission(self)) {
                    self.setResult(Activity.RESULT_OK, self.intent)
                    self.finish()
                }
            }
        }
    }

    /**
     * The page list is refilled in place, keeping the same list object, and an empty emission
     * empties it.
     */
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = value as List<Document>
        val self = target as CapturedImagesActivity
        val pages = self.pages
        pages.clear()
        pages.addAll(list)
    }

    /**
     * Ignores the container and always returns the captured target.
     */
    override fun h(container: mb.v_2?): Any? {
        return target
    }

    override fun onAdClosed() {
        when (kind) {
            3 -> {
                val self = target as DocumentsMultiSelectActivity
                self.finish()
            }
            5 -> {
                val self = target as PagesActivity2
                Log.v("PagesActivity2", "On Press Back")
                self.finish()
            }
            else -> {
                val self = target as PagePreviewActivity
                // Result code 999 is set only when a result is pending. setResult comes before
                // finish, so the result reaches the caller.
                if (self.resultPending) {
                    self.setResult(999, Intent())
                }
                self.finish()
            }
        }
    }

    override fun onInitializationCompleted() {
        YandexBanner.b(target as c8.b_2?)
    }

    /**
     * The non-null cast throws if target is null or is not a ProgressDialog.
     */
    override fun run() {
        (target as ProgressDialog).dismiss()
    }
}

/*
 * Routes a click to one of nine handlers chosen by the action code given at construction, casting
 * target to the type that code expects. Codes 0 to 7 each have a branch, and any other value
 * reaches the storage-permission request on NewPermissionActivity. Some branches only hide a view,
 * cancel a task or dismiss a dialog. Others open system settings, show a tool dialog or a popup,
 * or defer to an interstitial whose CallbackRouter continues the flow.
 */
package app.listeners

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import analytics.Analytics
import app.ads.AdManager
import app.util.AppPreferences
import app.util.PermissionChecker
import com.zenlavo.bradera.camscanner.R
import com.zenlavo.bradera.camscanner.SelectPDFActivity
import com.zenlavo.bradera.camscanner.SettingActivity
import app.dialogs.ToolDialogFragment
import ui.UiHelper
import widget.RenamerDialogFragment

/** Click listener that runs the handler selected by [action] against [target]. */
class DispatchClickListener(val action: Int, val target: Any) : View.OnClickListener  {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val fragment = target as com.zenlavo.bradera.camscanner.AllDocsFragment
                with(fragment) {
                    // The app-details settings screen is opened only on API 26 (O) and above;
                    // below that the click has no effect.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .addCategory(Intent.CATEGORY_DEFAULT)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .setData(Uri.parse("package:" + parentActivity.packageName))
                        )
                    }
                }
            }
            1 -> {
                val activity = target as com.zenlavo.bradera.camscanner.DocumentsActivity
                activity.toolTipGroup.visibility = View.GONE
                // The flag is written as true right after the tooltip group is hidden.
                AppPreferences.putBoolean("key_is_show_tool_tip", true)
            }
            2 -> {
                val activity = target as com.zenlavo.bradera.camscanner.PdfToolActivity
                with(activity) {
                    // The use is logged before the dialog is built. The dialog gets the signature
                    // icon, title and the "pdf_signature_selection" key, and is added under the
                    // tag "TAG".
                    Analytics.logEvent("PdfToolActivity", "use_sign_pdf")
                    val dialogFragment = ToolDialogFragment.newInstance(
                        R.drawable.ic_pdf_signature,
                        activity.getString(R.string.pdf_signature),
                        "pdf_signature_selection"
                    )
                    dialogFragment.show(supportFragmentManager, "TAG")
                }

            }
            3 -> {
                val target = target as? com.zenlavo.bradera.camscanner.PermissionFragment
                // The hard cast throws if target is not a PermissionFragment; the overlay is then
                // set to GONE.
                val layout = (target as com.zenlavo.bradera.camscanner.PermissionFragment).binding.overlayLayout as ConstraintLayout
                layout.visibility = View.GONE
            }
            4 -> {
                val target = target as SelectPDFActivity.ExtractImagesTask
                // The task is cancelled with the argument true, and the owning activity's progress
                // view is then reset so it no longer shows extraction progress.
                target.cancel(true)
                target.activity.resetProgressView()

            }
            5 -> {
                val activity = target  as SettingActivity
                with(activity) {
                    // The interstitial is shown first, and CallbackRouter(5, activity) carries on
                    // once it closes.
                    AdManager.Holder.instance.showInterstitial(activity, CallbackRouter(5, activity))
                }
            }
            6 -> (target as androidx.appcompat.app.AlertDialog).dismiss()
            7 -> {
                val renamerDialog = target as RenamerDialogFragment
                with(renamerDialog) {
                    // The soft keyboard is shown only when the file-name field exists. The popup's
                    // list selection is then moved to the top before the popup is shown.
                    mFileNameView?.let { fileNameView ->
                        UiHelper.showSoftKeyboard(this, fileNameView)
                    }
                    popup.listView?.setSelectionAfterHeaderView()
                    popup.show()
                }
            }
            else -> {
                val activity = target as com.zenlavo.bradera.camscanner.newpermission.NewPermissionActivity

                with(activity) {
                    // Runs only while storage permission is missing; if it is already held, the
                    // click does nothing.
                    if (!PermissionChecker.hasStoragePermission(activity)) {
                        // On Android 11 (R) and later, access is granted on the all-files-access
                        // settings screen, which is opened here. Below R, the
                        // WRITE_EXTERNAL_STORAGE runtime permission is requested through
                        // permissionLauncher instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val intent = Intent(
                                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                                Uri.parse("package:com.zenlavo.bradera.camscanner")
                            )
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            // The preference is written before leaving for settings, so it is
                            // already stored when the app regains focus.
                            AppPreferences.putBoolean("is_show_open_ads_in_permission", false)
                            startActivity(intent)
                            // settingsWatcher is started after the settings screen is launched.
                            settingsWatcher.start()
                        } else {
                            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                    }
                }

            }
        }
    }
}

/*
 * Maps an integer action code to one UI handler, so one listener class can serve many buttons. The
 * constructor fixes both the code and the object the handler acts on. onClick casts target to the
 * type that code expects, so a mismatched pair throws ClassCastException only when the click
 * happens. Codes 0 through 11 each have a branch, and any other value falls to the
 * password-visibility toggle. Several branches only open system settings, show a popup or pass
 * control to an interstitial ad whose close listener continues the flow.
 */
package app.listeners

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.PopupMenu

import androidx.constraintlayout.widget.ConstraintLayout

import analytics.Analytics
import app.ads.AdManager
import app.ads.startActivityAfterAd
import app.util.PermissionChecker
import com.artifex.mupdf.viewer.MyBottomSheetFragment
import com.zenlavo.bradera.camscanner.DocumentsActivity
import com.zenlavo.bradera.camscanner.MoreToolsFragment
import com.zenlavo.bradera.camscanner.R
import com.zenlavo.bradera.camscanner.SelectPDFActivity
import com.zenlavo.bradera.camscanner.SettingActivity
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureViewerActivity
import input.PasswordToggle
import widget.ButtonHolder

import java.util.ArrayList

/** Click listener that runs the handler selected by [action] against [target]. */
class ActionClickListener6(val action: Int, val target: Any) : View.OnClickListener  {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val fragment = target as com.zenlavo.bradera.camscanner.AllDocsFragment
                with(fragment) {
                    // Without storage permission, navState is set to 1 and an interstitial is
                    // shown; AdClosedListener(this, 0) handles what follows. The merge picker is
                    // opened directly only when permission is already held.
                    if (!PermissionChecker.hasStoragePermission(parentActivity)) {
                        DocumentsActivity.navState = 1
                        AdManager.Holder.instance.showInterstitial(requireActivity(), AdClosedListener(this, 0))

                    } else {
                        Analytics.logEvent("a", "use_merge_pdf_file")
                        val intent = Intent(parentActivity, SelectPDFActivity::class.java)
                        intent.putExtra("multiple_selection", true)
                        // The undo paths are attached only when the list is non-empty, so the
                        // picker gets no list_delete_undo extra otherwise.
                        if (undoPaths.isNotEmpty()) {
                            intent.putStringArrayListExtra("list_delete_undo", undoPaths)
                        }
                        requireActivity().startActivityAfterAd(intent)
                    }
                }

            }
            1 -> {
                val activity = target as com.zenlavo.bradera.camscanner.CameraRetakeActivity
                with(activity) {
                    val popupMenu = PopupMenu(this, view)
                    popupMenu.menuInflater.inflate(R.menu.pop_up_rotation, popupMenu.menu)
                    // Collects every valid item index 0 until size. If the stored rotation mode is
                    // not one of them (for example mode 5 with three menu items), the rotation
                    // preferences are cleared before that mode is used as an index.
                    val arrayList: ArrayList<Int> = ArrayList()
                    for (i in 0 until popupMenu.menu.size()) {
                        arrayList.add(i)
                    }
                    if (!arrayList.contains(getRotationMode())) {
                        getSharedPreferences("prefs_rotation", 0).edit().clear().apply()
                    }
                    // Checks the item at the current rotation mode, so the popup opens with the
                    // active choice marked.
                    popupMenu.menu.getItem(getRotationMode()).isChecked = true
                    popupMenu.setOnMenuItemClickListener(RotationMenuListener(this))
                    popupMenu.show()
                }
            }
            2 -> {
                val fragment = target as com.zenlavo.bradera.camscanner.MoreToolsFragment
                with(fragment) {
                    // Without camera permission, instanceCount is set to 9 before the CAMERA
                    // request is launched. With permission, an interstitial is shown and
                    // CameraListHandler takes over when it closes.
                    if (!PermissionChecker.hasCameraPermission(requireContext())) {
                        MoreToolsFragment.instanceCount = 9
                        permissionLauncher.launch(Manifest.permission.CAMERA)
                    } else {
                        AdManager.Holder.instance.showInterstitial(requireActivity(), CameraListHandler(fragment))
                    }
                }
            }
            3 -> {
                val pagesActivity = target as com.zenlavo.bradera.camscanner.PagesActivity
                // The app-details settings screen is opened only on API 26 (O) and above; on older
                // versions this click does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    pagesActivity.startActivity(
                        Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                            .addCategory(Intent.CATEGORY_DEFAULT)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setData(Uri.parse("package:" + pagesActivity.packageName))
                    )
                }
            }

            4 -> {
                val target = target as com.zenlavo.bradera.camscanner.PermissionFragment
                // Launching through settingsLauncher gives the fragment a result callback when the
                // user comes back from settings. The package name is written as a literal here
                // rather than read from the context.
                target.settingsLauncher.launch(Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:com.zenlavo.bradera.camscanner")
                ))
            }
            5 -> {
                val activity = target  as SettingActivity
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://publisher.example/"))
                // resolveActivity returns null when no app can handle ACTION_VIEW; starting the
                // intent in that case would throw ActivityNotFoundException.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent)
                }

            }
            6 -> {
                MyBottomSheetFragment.y(target as MyBottomSheetFragment, view)
            }

            7 -> {
                val dialog = target as androidx.appcompat.app.AlertDialog
                MyBottomSheetFragment.q(dialog, view)
            }

           8 ->{
               val target = target as com.facebook.internal.l0_2
               target.cancel()
           }

            9 ->{
                (target as ButtonHolder).also {
                    with(it) {
                        val materialButton = button
                        // The click is forwarded to the held button only while it is enabled, so a
                        // disabled button ignores it.
                        if (materialButton.isEnabled) {
                            materialButton.performClick()
                        }
                    }
                }
            }

            10 ->{
                val target = target as? com.zenlavo.bradera.camscanner.permission.PermissionActivity
                // The hard cast throws if target is any other type. GONE hides the overlay and
                // also removes it from layout.
                val layout = (target as com.zenlavo.bradera.camscanner.permission.PermissionActivity).binding.overlayLayout as ConstraintLayout
                layout.visibility = View.GONE
            }


            11 ->{
               val signatureViewerActivity = target as SignatureViewerActivity
                // Nothing happens when signatureStore is null; otherwise the store leaves edit
                // mode.
                signatureViewerActivity.signatureStore?.setInEdit(false)
            }
            else ->{
                val delegate = target as PasswordToggle
                // Runs only when passwordView is non-null.
                delegate.passwordView?.also { editText ->
                    val currentCursorLine = editText.selectionEnd;
                    // Toggles the masking: a PasswordTransformationMethod is removed to show plain
                    // text, and any other value, including null, is replaced with the masking
                    // method.
                    if(delegate.passwordView != null && delegate.passwordView?.transformationMethod is PasswordTransformationMethod) {
                        delegate.passwordView.transformationMethod = null
                    }else{
                        delegate.passwordView.transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    // A negative selection end means there is no cursor, so nothing is restored.
                    if (currentCursorLine >= 0) {
                        delegate.passwordView.setSelection(currentCursorLine);
                    }
                    // The delegate is notified only after the new masking state and cursor are in
                    // place.
                    delegate.onVisibilityToggled()
                }
            }
        }
    }
}

/*
 * Routes clicks from many screens through one listener class. The kind given at construction picks
 * a branch, and target is cast to the type that branch expects, so a kind paired with the wrong
 * target fails with a ClassCastException. Most branches only change view visibility, write a
 * preference flag, or open a dialog or screen on that host. The listener keeps no state of its own
 * beyond its two constructor values.
 */
package app.listeners

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.ads.ActivityCallbacks
import app.ads.AdManager
import analytics.Analytics
import app.dialogs.ToolDialogFragment
import app.util.PermissionChecker
import app.util.PreferenceUtils
import com.artifex.mupdf.viewer.DocumentActivity
import com.zenlavo.bradera.camscanner.CameraViewActivity
import com.zenlavo.bradera.camscanner.DocumentsActivity
import com.zenlavo.bradera.camscanner.DoneActivity
import com.zenlavo.bradera.camscanner.PdfToolActivity
import com.zenlavo.bradera.camscanner.PermissionFragment
import com.zenlavo.bradera.camscanner.R
import com.zenlavo.bradera.camscanner.SelectPDFActivity
import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity
import com.zenlavo.bradera.camscanner.newpermission.NewPermissionActivity

class ActionClickListener4(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The host is read once from target. Any kind outside 0 to 9 falls through to the last
        // branch, which casts to za.d_2.
        val host = target; when (kind) {
        0 -> { val activity = host as CameraViewActivity
            with(activity) {
                // Returns the camera screen to capture: the camera and mode layouts show and the
                // crop and edit views hide, while the header is set INVISIBLE rather than GONE so
                // it keeps its space in the layout.
                binding.cameraLayout.visibility = View.VISIBLE
                binding.cropLayout.visibility = View.GONE
                binding.editLayout.visibility = View.GONE
                binding.headerView.visibility = View.INVISIBLE
                binding.modeLayout.visibility = View.VISIBLE
                // The mode switch's selected state chooses the capture mode. Selected gives
                // cameraType 1 with the single tab highlighted and the batch counter hidden;
                // otherwise it gives cameraType 2, the batch tab and a visible counter.
                if (binding.modeSwitch.isSelected) {
                    cameraType = 1
                    binding.singleModeTab.isSelected = true
                    binding.batchModeTab.isSelected = false
                    binding.batchCountView.visibility = View.GONE
                } else {
                    cameraType = 2
                    // Only the batch path resets pendingStep to 0; the single path leaves it
                    // unchanged.
                    pendingStep = 0
                    binding.singleModeTab.isSelected = false
                    binding.batchModeTab.isSelected = true
                    binding.batchCountView.visibility = View.VISIBLE
                }
                binding.hintView.visibility = View.GONE
            }
        }

        1 -> { val activity = host as DocumentsActivity
            // The tooltip is hidden and the preference written only if the tooltip was visible, so
            // repeated taps don't rewrite the flag; the image picker dialog opens either way.
            if (activity.toolTipGroup.visibility == View.VISIBLE) {
                activity.toolTipGroup.visibility = View.GONE
                PreferenceUtils.putBoolean("key_is_show_tool_tip", true)
            }
            activity.importHelper.showPickImageDialog()
        }

        2 -> { val activity = host as PdfToolActivity
            Analytics.logEvent("PdfToolActivity", "use_pdf_decryption")
            // The decryption event is logged before the tool dialog opens with the remove-password
            // icon, its title and a selection key.
            ToolDialogFragment.newInstance(R.drawable.ic_remove_password, activity.getString(R.string.remove_pdf_password), "pdf_remove_password_selection")
                .show(activity.supportFragmentManager, "TAG")
        }

        3 -> { val fragment = host as PermissionFragment
            // The permission screen opens through settingsLauncher only while storage permission
            // is missing; once permission is granted the click does nothing.
            if (!PermissionChecker.hasStoragePermission(fragment.requireActivity())) { fragment.settingsLauncher.launch(Intent(fragment.requireContext(), NewPermissionActivity::class.java)) }
        }

        4 -> { val activity = host as SelectPDFActivity
            with(activity) {
                // Resets the download panel to its starting state: the result views and the
                // loading bar hide, and the download bar, percent text and cancel button show.
                progressLayout.visibility = View.GONE
                loadingBar.visibility = View.GONE
                successImage.visibility = View.GONE
                openFileButton.visibility = View.GONE
                closeProgressImage.visibility = View.GONE
                downloadProgressBar.visibility = View.VISIBLE
                percentText.visibility = View.VISIBLE
                cancelProgressButton.visibility = View.VISIBLE

                // These views are looked up inside progressLayout even though it was just hidden,
                // so their reset values are already in place when it is shown again.
                val textSavedPdfPath: TextView = progressLayout.findViewById(R.id.tvSavedPdfPath)
                val textDownloadPercentValue: TextView = progressLayout.findViewById(R.id.tvDownloadPercent)
                val pregressBar: ProgressBar = progressLayout.findViewById(R.id.progressDownloading)
                // Progress, percent text and saved path are cleared so a new run doesn't display
                // the previous run's values.
                pregressBar.progress = 0
                textDownloadPercentValue.text = "0%"
                textSavedPdfPath.text = ""
            }
        }

        5 -> { val activity = host as SelectPdfPasswordActivity
            activity.toolTipGroup.visibility = View.GONE
            // The tooltip is hidden unconditionally, and the flag is written under its own key,
            // separate from the one used for the documents screen.
            PreferenceUtils.putBoolean("key_is_show_tool_tip_pdf_password", true)
        }

        6 -> DocumentActivity.x(host as DocumentActivity, view)

        7 -> { val holder = host as fj.i_2
            // copy of the current state with only its first value replaced
            with(holder.c) { a(fj.l_2.a(i, true, 0, 0, null, null, 30)) }
        }

        8 -> { val activity = host as NewPermissionActivity
            // With the key_is_finish extra set, the next screen is DoneActivity flagged with
            // key_scan_docs; without it (the default is false), it is DocumentsActivity. In both
            // cases the intent goes to ActivityCallbacks with the interstitial call instead of
            // being started here.
            if (activity.intent.getBooleanExtra("key_is_finish", false)) {
                with(Intent(activity, DoneActivity::class.java)) {
                    putExtra("key_scan_docs", true)
                    AdManager.showInterstitial(activity, ActivityCallbacks(activity, 0, this))
                }
            } else { AdManager.showInterstitial(activity, ActivityCallbacks(activity, 0, Intent(activity, DocumentsActivity::class.java))) }
        }

        9 -> (host as androidx.appcompat.app.AlertDialog).dismiss()
        else -> with(host as za.d_2) { i?.let { it.text?.clear(); q() } }
    } }
}

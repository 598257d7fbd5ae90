/*
 * Handles clicks for many screens in one listener: kind picks the branch, and target is cast to
 * that branch's screen or task. The branches open flash and resolution popup menus, hide a
 * tooltip, import files, or switch the export screen to its progress view. Others open settings,
 * step through the intro, request storage permission, or open the signature viewer for the visible
 * page. Kind 3 shows an interstitial first and navigates only from its close listener.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.PopupMenu
import app.ads.AdManager
import app.ads.startActivityCloseShowAds
import app.dialogs.SettingsDialogFragment
import app.util.PermissionChecker
import app.util.PrefKeys
import app.util.PrefsHelper
import com.zenlavo.bradera.camscanner.CameraRetakeActivity
import com.zenlavo.bradera.camscanner.CameraViewActivity
import com.zenlavo.bradera.camscanner.DocumentsActivity
import com.zenlavo.bradera.camscanner.DoneActivity
import com.zenlavo.bradera.camscanner.ImportFileActivity
import com.zenlavo.bradera.camscanner.OrganizePagesActivity
import com.zenlavo.bradera.camscanner.R
import com.zenlavo.bradera.camscanner.SettingActivity
import com.zenlavo.bradera.camscanner.intro.IntroActivity
import com.zenlavo.bradera.camscanner.newpermission.NewPermissionActivity
import com.zenlavo.bradera.camscanner.permission.PermissionActivity
import com.zenlavo.bradera.camscanner.signature.pagepreview.PagePreviewActivity
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureViewerActivity
import java.util.ArrayList

/**
 * Kinds 0 to 9 each have a branch, and every other kind falls to the page-preview branch. A target
 * of the wrong class makes the cast throw on click.
 */
class ClickHandler2(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val self = target as CameraRetakeActivity
                val popup = PopupMenu(self, view)
                popup.menuInflater.inflate(R.menu.pop_up_flash, popup.menu)
                // Collects the valid menu positions: with three items the indices are 0, 1 and 2,
                // so a stored flash mode of 5 clears the flash preferences.
                val indices = ArrayList<Int>()
                for (index in 0 until popup.menu.size()) {
                    indices.add(index)
                }
                if (!indices.contains(self.getFlashMode())) {
                    self.getSharedPreferences("prefs_flash", 0).edit().clear().apply()
                }
                // The checked item is picked by position, so each flash mode value maps to a menu
                // position.
                popup.menu.getItem(self.getFlashMode()).isChecked = true

                popup.setOnMenuItemClickListener(FlashMenuListener2(self))
                popup.show()
            }

            1 -> {
                val self = target as CameraViewActivity
                val popup = PopupMenu(self, view)
                val resultItems = self.resultItems
                // Each resolution's item id is its list index, so menu id 2 refers to
                // resultItems[2]. With no resolutions the menu stays empty and nothing is checked.
                if (resultItems.size != 0) {
                    for (i in resultItems.indices) {
                        val item = resultItems[i]
                        popup.menu.add(R.id.group_resolution, i, 0, item.toString())
                    }
                    // Exclusive checkability makes the group act like radio buttons, with one
                    // checked item at a time.
                    popup.menu.setGroupCheckable(R.id.group_resolution, true, true)
                    popup.menu.getItem(self.getResolutionMode()).isChecked = true
                }

                popup.setOnMenuItemClickListener(ResolutionMenuListener(self))
                popup.show()
            }

            2 -> {
                val self = target as DocumentsActivity
                self.toolTipGroup.visibility = View.GONE
                PrefsHelper.putBoolean("key_is_show_tool_tip", true)
            }

            3 -> {
                val self = target as DoneActivity
                // Without storage permission, navState is set to 7 and the permission screen, with
                // key_is_finish, is handed to the interstitial's close listener.
                if (!PermissionChecker.hasStoragePermission(self)) {
                    DocumentsActivity.navState = 7
                    val intent = Intent(self, NewPermissionActivity::class.java)
                    intent.putExtra("key_is_finish", true)
                    AdManager.Holder.instance.showInterstitial(self, AdClosedIntentListener(self, intent, 0))
                } else {
                    AdManager.Holder.instance.showInterstitial(self, DispatchCallback(1, self))
                }
            }

            4 -> {
                val self = target as ImportFileActivity
                // The selection is copied into a new list, so later changes to selectedNames do
                // not reach this import call.
                self.importFilePaths(ArrayList(self.selectedNames), false)
            }

            5 -> {
                val self = target as OrganizePagesActivity.ExportTask


                // The task is cancelled before the screen swaps its editing views for a progress
                // view reset to 0%.
                self.cancel(true)
                val activity = self.outer

                val thisActivity = activity.thisActivity

                activity.pagesRecyclerView.visibility = View.GONE
                activity.saveButton.visibility = View.GONE
                activity.addPageButton.visibility = View.GONE
                activity.toolbar.visibility = View.GONE
                activity.bottomBar.visibility = View.GONE
                activity.progressBar.visibility = View.VISIBLE
                activity.progressText.visibility = View.VISIBLE
                activity.progressLayout.visibility = View.VISIBLE

                activity.progressBar.progress = 0
                activity.progressText.text = "0%"
                activity.progressMessage.text = ""

            }

            6 -> {
                val self = target as SettingActivity
                val dialog = SettingsDialogFragment()
                dialog.show(self.supportFragmentManager, dialog.tag)
            }

            7 -> {
                val self = target as IntroActivity
                val page = self.currentPage
                // On page 2 the intro ends: the first_intro flag is stored and the permission
                // screen opens with is_start_by_launcher. Pages 0 and 1 move to tab page + 1.
                if (page == 2) {
                    val intent = Intent(self, NewPermissionActivity::class.java)
                        .putExtra("is_start_by_launcher", true)
                    PrefsHelper.putBoolean("first_intro", true)
                    self.startActivityCloseShowAds(intent)
                } else {
                    self.binding.tabIntro.getTabAt(page + 1)!!.select()
                }
            }

            8 -> {
                val self = target as NewPermissionActivity
                // Opens this app's details page in system settings; the outcome comes back through
                // settingsLauncher.
                val setting = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:com.zenlavo.bradera.camscanner")
                )
                self.settingsLauncher.launch(setting)
            }

            9 -> {
                val self = target as PermissionActivity
                // Despite its name, this value holds the storage permission check. When permission
                // is already granted, the click does nothing.
                val phoneStatePermission =
                    PermissionChecker.hasStoragePermission(self)
                if (!phoneStatePermission) {
                    self.requestStoragePermission()
                }
            }

            else -> {
                val self = target as PagePreviewActivity
                val currentScrollPosition = self.recyclerView.computeHorizontalScrollOffset()
                // Integer division gives the page under the scroll offset: an offset of 750 with a
                // pageItemWidth of 300 gives page 2, which assumes every item is exactly that
                // wide.
                val currentPosition = currentScrollPosition / PrefKeys.pageItemWidth

                val intent = Intent(self, SignatureViewerActivity::class.java)
                // The viewer receives the page's thumbnail URI and position, and its result comes
                // back through activityLauncher.
                intent.putExtra("request_signature_data", self.pages[currentPosition].thumbnailUri)
                intent.putExtra("signature_position_data", currentPosition)
                self.activityLauncher.launch(intent)
            }
        }
    }
}

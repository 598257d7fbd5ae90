/*
 * Routes a single View click to one of nine screen actions, picked by the kind code passed with
 * the target object. The target is cast to the screen type that kind expects, so a mismatched pair
 * fails with ClassCastException on click. Several branches check storage permission first. When it
 * is missing, they set a static marker and show an interstitial whose listener carries the
 * follow-up. Otherwise they log an analytics event and start the next activity through
 * AdLaunchKt.startActivityAfterAd.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import app.ads.AdLaunchKt;
import app.ads.AdManager;
import analytics.Analytics;
import app.util.PermissionChecker;

import com.artifex.mupdf.viewer.MyBottomSheetFragment;
import com.zenlavo.bradera.camscanner.AllDocsFragment;
import com.zenlavo.bradera.camscanner.CameraRetakeActivity;
import com.zenlavo.bradera.camscanner.DocumentsActivity;
import com.zenlavo.bradera.camscanner.ImportFileActivity;
import com.zenlavo.bradera.camscanner.MoreToolsFragment;
import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.SelectPDFActivity;
import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;
import com.zenlavo.bradera.camscanner.SettingActivity;
import com.zenlavo.bradera.camscanner.intro.IntroActivity;
import com.zenlavo.bradera.camscanner.permission.PermissionActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import com.otaliastudios.cameraview.size.Size;

public final class ClickHandler4 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 7 each have their own case, and any other value means
     * the permission screen.
     */
    public final int kind;
    public final Object target;

    public ClickHandler4(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AllDocsFragment allDocsFragment = (AllDocsFragment) this.target;
                // Without storage permission the PDF password flow is not opened here; navState is
                // set to 2 and an interstitial is shown, with the fragment handed to a
                // TaskListener of kind 0 for what follows.
                if (!PermissionChecker.hasPermission(allDocsFragment.parentActivity)) {
                    DocumentsActivity.navState = 2;
                    String tag = AdManager.TAG;
                    AdManager.Holder.INSTANCE.showInterstitial(allDocsFragment.requireActivity(), new TaskListener(0, allDocsFragment));
                    return;
                }
                Analytics.logEvent("a", "use_pdf_encryption");
                // The pdf_password_selection extra set to true goes to SelectPdfPasswordActivity,
                // started through the ad-aware launcher rather than directly.
                AdLaunchKt.startActivityAfterAd(allDocsFragment.requireActivity(), new Intent(allDocsFragment.requireActivity(), SelectPdfPasswordActivity.class).putExtra("pdf_password_selection", true));
                return;
            case 1:
                CameraRetakeActivity cameraRetakeActivity = (CameraRetakeActivity) this.target;
                PopupMenu popupMenu = new PopupMenu(cameraRetakeActivity, view);
                ArrayList<Size> arrayList = cameraRetakeActivity.items;
                // With no resolutions the menu is shown empty and nothing is checked; otherwise
                // each Size becomes an item whose id is its list index, e.g. three sizes get ids
                // 0, 1 and 2.
                if (arrayList.size() != 0) {
                    Iterator<Size> it = arrayList.iterator();
                    int i2 = 0;
                    while (it.hasNext()) {
                        popupMenu.getMenu().add(R.id.group_resolution, i2, 0, it.next().toString());
                        i2++;
                    }
                    // Makes the resolution group exclusive, so checking one item unchecks the
                    // others.
                    popupMenu.getMenu().setGroupCheckable(R.id.group_resolution, true, true);
                    // getResolutionSize() is looked up as a menu item id, so it has to be an index
                    // within items for an item to be found and checked.
                    popupMenu.getMenu().findItem(cameraRetakeActivity.getResolutionSize()).setChecked(true);
                }
                popupMenu.setOnMenuItemClickListener(new CameraRetakeMenuListener(cameraRetakeActivity));
                popupMenu.show();
                return;
            // Closes the first dialog held by the import activity; its dialogs list must hold at
            // least one entry or get(0) throws.
            case 2:
                ((ImportFileActivity) this.target).dialogs.get(0).dismiss();
                return;
            case 3:
                int i3 = MoreToolsFragment.instanceCount;
                MoreToolsFragment moreToolsFragment = (MoreToolsFragment) this.target;
                // Same permission gate as kind 0, here for PDF signing: with permission it logs
                // use_sign_pdf and opens SelectPDFActivity with pdf_signature_selection set;
                // without it, instanceCount is set to 3 before the interstitial.
                if (PermissionChecker.hasPermission(moreToolsFragment.requireContext())) {
                    Analytics.logEvent(MoreToolsFragment.TAG, "use_sign_pdf");
                    AdLaunchKt.startActivityAfterAd(moreToolsFragment.requireActivity(), new Intent(moreToolsFragment.requireActivity(), SelectPDFActivity.class).putExtra("pdf_signature_selection", true));
                    return;
                }
                MoreToolsFragment.instanceCount = 3;
                String adTag = AdManager.TAG;
                AdManager.Holder.INSTANCE.showInterstitial(moreToolsFragment.requireActivity(), new DispatchListener2(2, moreToolsFragment));
                return;
            case 4:
                SelectPdfPasswordActivity selectPdfPasswordActivity2 = (SelectPdfPasswordActivity) this.target;
                // Asks the system document picker for one or more openable PDF files; the chosen
                // files come back to the activity under request code 1414.
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("application/pdf");
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                // The initial-folder extra exists only from API 26, so older versions open the
                // picker at its default location.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.fromFile(new File(Environment.DIRECTORY_DOCUMENTS)));
                }
                selectPdfPasswordActivity2.startActivityForResult(intent, 1414);
                return;
            case 5:
                SettingActivity settingActivity = (SettingActivity) this.target;
                String string = settingActivity.getString(R.string.feed_back_subject_suggestion);
                String string2 = settingActivity.getString(R.string.feed_back_content_suggestion);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("message/rfc822");
                intent2.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                intent2.putExtra("android.intent.extra.SUBJECT", string);
                intent2.putExtra("android.intent.extra.TEXT", string2);
                // The chooser lets the user pick a mail app; when the device has none,
                // startActivity throws ActivityNotFoundException, and a short toast is shown
                // instead of crashing.
                try {
                    settingActivity.startActivity(Intent.createChooser(intent2, "Send mail..."));
                    return;
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(settingActivity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 6:
                MyBottomSheetFragment.t((MyBottomSheetFragment) this.target, view);
                return;
            case 7:
                IntroActivity introActivity = (IntroActivity) this.target;
                // Moves the intro to the tab after currentPage, e.g. from page 0 it selects tab 1.
                introActivity.binding.tabIntro.getTabAt(introActivity.currentPage + 1).select();
                return;
            default:
                PermissionActivity permissionActivity = (PermissionActivity) this.target;
                // The permission request runs only while storage access is still missing, so
                // clicks after it is granted do nothing.
                if (PermissionChecker.hasPermission(permissionActivity)) {
                    return;
                }
                permissionActivity.requestStoragePermission();
                return;
        }
    }
}

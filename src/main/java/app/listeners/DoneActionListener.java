/*
 * Handles two DoneActivity buttons, chosen by mode. Mode 0 shares the result: scanned documents go
 * through a file options dialog, while a saved PDF is sent as a content URI in a send intent. Any
 * other mode starts PDF encryption, first routing to the permission screen behind an interstitial
 * ad when storage access is missing.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.zenlavo.bradera.camscanner.DocumentsActivity;
import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.FileOptionsDialog;
import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;
import com.zenlavo.bradera.camscanner.newpermission.NewPermissionActivity;

import app.ads.AdLaunchKt;
import app.ads.AdManager;
import analytics.Analytics;
import app.util.PermissionChecker;

import java.io.File;

public final class DoneActionListener implements View.OnClickListener {

	public final int mode;
	public final DoneActivity activity;

	public DoneActionListener(DoneActivity doneActivity, int fileAction) {
		this.mode = fileAction;
		this.activity = doneActivity;
	}

	@Override
	public final void onClick(View view) {
		DoneActivity doneActivity = this.activity;
		switch (mode) {
			case 0:
				if (doneActivity.scanDocs) {
					// The options dialog is given a DoneActionHandler for this activity as its
					// callback.
					FileOptionsDialog fileOptionsDialog = new FileOptionsDialog(doneActivity.getString(R.string.share_prefix), new DoneActionHandler(doneActivity), true, true);
					fileOptionsDialog.show(doneActivity.getSupportFragmentManager(), "FileOptionsDialog");
				} else {
					// A FileProvider content URI under the app's authority is used rather than a
					// file URI, and the MIME type is read back from the content resolver for that
					// URI.
					Uri uriForFile = FileProvider.getUriForFile(doneActivity, "com.zenlavo.bradera.camscanner.fileprovider", new File(doneActivity.filePath));
					Intent intent = new Intent("android.intent.action.SEND");
					intent.putExtra("android.intent.extra.STREAM", uriForFile);
					intent.setDataAndType(uriForFile, doneActivity.getContentResolver().getType(uriForFile));
					intent.addFlags(1);
					intent.addFlags(1);
					doneActivity.startActivity(intent);
					Analytics.logEvent("DoneActivity", "share_pdf_file");
				}
			break;

			default:
				int arrImgCapturing = DoneActivity.ZERO_VALUE;
				// Without storage access, navState is set to 2 (the import path in
				// ActivityClickListener uses 11), and CompositeListener mode 1 runs once the
				// interstitial closes.
				if (!PermissionChecker.hasStoragePermission(doneActivity)) {
					DocumentsActivity.navState = 2;
					Intent intent2 = new Intent(doneActivity, NewPermissionActivity.class);
					intent2.putExtra("key_is_finish", true);
					String tag = AdManager.TAG;
					AdManager.InstanceHolder.INSTANCE.showInterstitial(doneActivity, new CompositeListener(doneActivity, 1, intent2));
				} else {
					Analytics.logEvent(doneActivity.logTag, "use_pdf_encryption");
					Intent intent = new Intent(doneActivity, SelectPdfPasswordActivity.class).putExtra("pdf_password_selection", true);
					// The password screen opens in selection mode, started after an ad through
					// startActivityAfterAd.
					AdLaunchKt.startActivityAfterAd(doneActivity, intent);
				}
		}
	}
}

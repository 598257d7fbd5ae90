/*
 * Handles two DoneActivity buttons by mode: 0 previews the result and any other value starts a
 * camera flow. Preview opens the in-app PDF preview for scanned documents, or the document viewer
 * for a saved file with its date and size as extras. The camera path asks for permission first and
 * otherwise continues after an interstitial ad through MultiTargetListener mode 3.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.PdfPreviewActivity;

import app.ads.AdManager;
import app.util.FileInfoHelper;
import app.util.PermissionChecker;

import java.io.File;

public final class PreviewOpenListener implements View.OnClickListener {

	public final int mode;
	public final DoneActivity activity;

	public PreviewOpenListener(DoneActivity doneActivity, int fileAction) {
		this.mode = fileAction;
		this.activity = doneActivity;
	}

	@Override
	public final void onClick(View view) {
		DoneActivity doneActivity = this.activity;
		switch (mode) {
			case 0:
				if (doneActivity.scanDocs) {
					doneActivity.startActivity(new Intent(doneActivity, PdfPreviewActivity.class));
				} else if (doneActivity.filePath != null) {
					File file = new File(doneActivity.filePath);
					Uri fromFile = Uri.fromFile(file);
					String day = FileInfoHelper.getDate(file);
					String size = FileInfoHelper.getSize(file);
					Intent intent = new Intent(doneActivity, DocumentActivity.class);
					intent.setAction("android.intent.action.VIEW");
					intent.putExtra("key_get_day", day);
					intent.putExtra("key_get_size", size);
					intent.setData(fromFile);
					doneActivity.startActivity(intent);
				}
			break;

			default:
				int spDbInit = DoneActivity.ZERO_VALUE;
				if (!PermissionChecker.hasCameraPermission(doneActivity)) {
					// When permission is missing, the CAMERA request goes through contentLauncher,
					// and the ad and the next screen are not reached on this click.
					doneActivity.contentLauncher.launch("android.permission.CAMERA");
				} else {
					String tag = AdManager.TAG;
					AdManager.InstanceHolder.INSTANCE.showInterstitial(doneActivity, new MultiTargetListener(3, doneActivity));
				}
		}
	}
}

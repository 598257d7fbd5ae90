/*
 * Handles a dialog button on SelectPDFActivity by dismissing the dialog and, on API 30 and above,
 * sending the user to the all-files-access settings, with the outcome returned through the
 * activity's organizeLauncher. On older releases only the dismissal happens.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.zenlavo.bradera.camscanner.SelectPDFActivity;
import androidx.activity.result.ActivityResultLauncher;

public final class AllFilesAccessListener implements DialogInterface.OnClickListener {

	public final SelectPDFActivity activity;

	public AllFilesAccessListener(SelectPDFActivity selectPDFActivity) {
		this.activity = selectPDFActivity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		ActivityResultLauncher<Intent> launcher = this.activity.organizeLauncher;
		dialogInterface.dismiss();
		if (Build.VERSION.SDK_INT >= 30) {
			// The per-app settings page for the hard-coded package is tried first; if no activity
			// can handle it, the general all-files-access list is launched instead.
			try {
				Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", Uri.parse("package:com.zenlavo.bradera.camscanner"));
				intent.addCategory("android.intent.category.DEFAULT");
				launcher.launch(intent);
			} catch (ActivityNotFoundException unused) {
				launcher.launch(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"));
			}
		}
	}

}

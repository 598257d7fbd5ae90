/*
 * Routes clicks for many unrelated screens through one listener. The constructor pairs a target
 * object with a mode number, and onClick switches on that mode, casts the target to the screen
 * type the mode expects and runs that screen's action. The actions include asking for permissions,
 * opening system settings or the document picker, starting a PDF merge, hiding a guide, launching
 * page selection and resetting a preview screen to a fresh download state. Both fields are final,
 * so each instance runs the same branch on every click.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.zenlavo.bradera.camscanner.AllDocsFragment;
import com.zenlavo.bradera.camscanner.CameraRetakeActivity;
import com.zenlavo.bradera.camscanner.DocumentsActivity;
import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.ImportFileActivity;
import com.zenlavo.bradera.camscanner.OrganizeMergePDFActivity;
import com.zenlavo.bradera.camscanner.OrganizePagesActivity;
import com.zenlavo.bradera.camscanner.PagesActivity;
import com.zenlavo.bradera.camscanner.PdfToolActivity;
import com.zenlavo.bradera.camscanner.SelectPDFActivity;
import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;
import com.zenlavo.bradera.camscanner.newpermission.NewPermissionActivity;
import com.zenlavo.bradera.camscanner.signature.pagepreview.PagePreviewActivity;

import app.ads.AdManager;
import analytics.Analytics;
import bradera.dispatch.TaskDispatcher;
import app.util.PermissionChecker;

import java.io.File;

public final class ActivityClickListener implements View.OnClickListener {
	public final int mode;
	/**
	 * Typed as the context-menu listener interface, which activities, fragments and dialogs all
	 * implement, so one field can hold any target. The mode given at construction must match the
	 * target's real class, or the cast in onClick throws ClassCastException.
	 */
	public final View.OnCreateContextMenuListener target;

	public ActivityClickListener(View.OnCreateContextMenuListener allDocsFragment, int mode) {
		this.mode = mode;
		this.target = allDocsFragment;
	}

	@Override
	public final void onClick(View view) {
		switch (mode) {
			case 0:
				String str = AllDocsFragment.sortMethodKey;
				((AllDocsFragment) target).requestCameraPermission();
			break;

			case 1:
				int defaultCameraRatio = CameraRetakeActivity.DEFAULT_VALUE;
				Context context = (CameraRetakeActivity) target;
				// The app-details settings screen opens only on API 26 and above; on older
				// releases this click does nothing.
				if (Build.VERSION.SDK_INT >= 26) {
					context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").addCategory("android.intent.category.DEFAULT").addFlags(268435456).setData(Uri.parse("package:" + context.getPackageName())));
				}
			break;

			case 2:
				int spEncryptErrDialog = DoneActivity.ZERO_VALUE;
				DoneActivity doneActivity = (DoneActivity) target;
				// With storage access the import dialog opens at once. Otherwise navState is set
				// to 11, and the permission screen, with key_is_finish set, starts only after the
				// interstitial ad closes, through AdClosedAction mode 1.
				if (PermissionChecker.hasStoragePermission(doneActivity)) {
					doneActivity.showImportDialog();
				} else {
					DocumentsActivity.navState = 11;
					Intent intent = new Intent(doneActivity, NewPermissionActivity.class);
					intent.putExtra("key_is_finish", true);
					String tag = AdManager.TAG;
					AdManager.InstanceHolder.INSTANCE.showInterstitial(doneActivity, new app.ads.AdClosedAction(doneActivity, 1, intent));
				}
			break;

			case 3:
				int signDelColor = ImportFileActivity.UNSET_CODE;
				ImportFileActivity importFileActivity = (ImportFileActivity) target;
				// Opens the system document picker limited to openable PDFs with multiple
				// selection allowed; the chosen items come back through the activity's result
				// launcher.
				Intent intent2 = new Intent("android.intent.action.OPEN_DOCUMENT");
				intent2.addCategory("android.intent.category.OPENABLE");
				intent2.setType("application/pdf");
				intent2.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
				// The initial-location extra is only supported from API 26, so older releases open
				// the picker at its default place.
				if (Build.VERSION.SDK_INT >= 26) {
					intent2.putExtra("android.provider.extra.INITIAL_URI", Uri.fromFile(new File(Environment.DIRECTORY_DOCUMENTS)));
				}
				importFileActivity.activityResultLauncher.launch(intent2);
			break;

			case 4:
				OrganizeMergePDFActivity organizeMergePDFActivity = (OrganizeMergePDFActivity) target;
				// A click is ignored unless the loading view is GONE. Any open selection action
				// mode is finished before merging.
				if (organizeMergePDFActivity.loadingView.getVisibility() == View.GONE) {
					androidx.appcompat.view.ActionMode actionMode = organizeMergePDFActivity.adapter.actionMode;
					if (actionMode != null) {
						actionMode.finish();
					}
					// Merging needs at least two files; with zero or one file nothing happens and
					// no dialog is shown.
					if (organizeMergePDFActivity.adapter.files.size() >= 2) {
						// The progress dialog cannot be cancelled by the user and is handed to
						// DispatchCallback2 together with the activity.
						ProgressDialog show = new ProgressDialog(organizeMergePDFActivity);
						show.setCancelable(false);
						show.show();

						TaskDispatcher taskDispatcher = new TaskDispatcher(17);

						// The work is built from a TaskListener in mode 3 for this activity, then
						// an observer made from the two callbacks and the dispatcher is subscribed
						// to it and kept in the activity's disposables.
						il.b_2 source = (new ql.b_2<>(new TaskListener(3, organizeMergePDFActivity))).d(vl.a_2.a).a(hl.b_2.a());
						DispatchCallback conditionalProperty = new DispatchCallback(3, organizeMergePDFActivity);
						DispatchCallback2 pagesCallback = new DispatchCallback2(organizeMergePDFActivity, 2, show);
						pl.b_2 observer = new pl.b_2<>(conditionalProperty, taskDispatcher, pagesCallback);
						source.b(observer);

						organizeMergePDFActivity.disposables.b(observer);
					}
				}
			break;

			case 5:
				OrganizePagesActivity organizePagesActivity = (OrganizePagesActivity) target;
				organizePagesActivity.guideView.setVisibility(View.GONE);
				// The guide is hidden at once, then animated up by its own height to zero alpha;
				// OrganizePagesAnimListener stores the dismissed flag when that animation ends.
				organizePagesActivity.guideView.animate().translationY((float) (-organizePagesActivity.guideView.getHeight())).alpha(0.0f).setListener(new OrganizePagesAnimListener(organizePagesActivity));
			break;

			case 6:
				int pagesValue = PagesActivity.defaultValue;
				((Dialog) target).cancel();
			break;

			case 7:
				int arrImgBitmapWidth = PdfToolActivity.defaultValue;
				PdfToolActivity pdfToolActivity = (PdfToolActivity) target;
				Analytics.logEvent("PdfToolActivity", "use_reorder_page");
				Intent intent3 = new Intent(pdfToolActivity, SelectPDFActivity.class);
				// The undo list is attached only when it has entries, so an empty list sends no
				// extra at all.
				if (pdfToolActivity.list_undo_delete.size() != 0) {
					intent3.putStringArrayListExtra("list_delete_undo", pdfToolActivity.list_undo_delete);
				}
				// Request code 1212 tags this selection so its result can be told apart when it
				// returns to the activity.
				pdfToolActivity.startActivityForResult(intent3, 1212);
			break;

			case 8:
				int passwordValue = SelectPdfPasswordActivity.defaultValue;
				((SelectPdfPasswordActivity) target).finish();
			break;

			case 9:
				DocumentActivity.A((DocumentActivity) target, view);
			break;

			// Every mode above 9 lands here, so the target must be a PagePreviewActivity.
			default:
				PagePreviewActivity pagePreviewActivity = (PagePreviewActivity) target;
				// Resets the preview to a fresh download: result views hidden, progress bar,
				// percent text and cancel button shown, progress at 0 and the saved path cleared.
				pagePreviewActivity.progressBar.setVisibility(View.GONE);
				pagePreviewActivity.successImage.setVisibility(View.GONE);
				pagePreviewActivity.openPdfButton.setVisibility(View.GONE);
				pagePreviewActivity.closeProgressButton.setVisibility(View.GONE);
				pagePreviewActivity.downloadProgressBar.setVisibility(View.VISIBLE);
				pagePreviewActivity.progressPercentText.setVisibility(View.VISIBLE);
				pagePreviewActivity.cancelButton.setVisibility(View.VISIBLE);
				pagePreviewActivity.downloadProgressBar.setProgress(0);
				pagePreviewActivity.progressPercentText.setText("0%");
				pagePreviewActivity.savedPathText.setText("");
				jl.a_2 bag = pagePreviewActivity.disposables;
				// The flag is tested before and again inside the lock, so a change made by another
				// thread between the two tests is seen. The held value is taken and cleared under
				// the lock, then passed to the static call only after the lock is released.
				if (!bag.c) {
					com.google.android.gms.internal.ads.r1_2 pending;
					synchronized (bag) {
						if (bag.c) {
							return;
						}
						pending = bag.b;
						bag.b = null;
					}
					jl.a_2.f(pending);
				}
			break;
		}
	}
}

/*
 * Acts as one callback object for gallery results, ad closing and three more interfaces. The mode
 * passed to the constructor picks the branch inside each method, and the real types of target and
 * payload depend on that mode, so a mismatched mode and objects fail with ClassCastException when
 * the callback fires. Results flow from image processing back to the camera or tools screens, from
 * a saved PDF file to DoneActivity behind an ad, and from a closed ad to the next screen.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.CameraRetakeActivity;
import com.zenlavo.bradera.camscanner.CapturedImagesActivity;
import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.MoreToolsFragment;
import com.zenlavo.bradera.camscanner.PagesActivity2;
import com.zenlavo.bradera.camscanner.PdfPreviewActivity;
import com.zenlavo.bradera.camscanner.SaveAndShareActivity;
import com.yandex.mobile.ads.impl.cg1;
import com.yandex.mobile.ads.impl.hy;
import com.yandex.mobile.ads.impl.sq0;
import com.yandex.mobile.ads.impl.sx;
import com.yandex.mobile.ads.impl.zc_2;
import com.yandex.mobile.ads.impl.zf1;

import app.ads.AdClosedAction;
import app.ads.AdManager;
import app.util.CameraSession;
import app.util.FileInfoHelper;
import app.util.ShareUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class MultiPurposeCallback implements App.ProcessGalleryTask.GalleryCallback, AdManager.OnAdClosedListener, ll.b_2, sq0.a_2, m7.b_2.a_2 {

	/**
	 * Fixed per instance; the methods without a switch ignore it.
	 */
	public final int mode;
	public final Object target;
	public final Object payload;

	public MultiPurposeCallback(Object target, int fileAction, Object payload) {
		this.mode = fileAction;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void onImagesProcessed(ArrayList arrayList) {
		Object payload = this.payload;
		Object target = this.target;
		switch (mode) {
			case 0:
				int arrDocs = CameraRetakeActivity.DEFAULT_VALUE;
				Activity activity = (CameraRetakeActivity) target;
				// The progress dialog in payload is dismissed only while the activity is neither
				// finishing nor destroyed.
				if (!activity.isFinishing() && !activity.isDestroyed()) {
					((Dialog) payload).dismiss();
				}
				// An empty result leaves the activity open. Otherwise the loop overwrites
				// pendingImage on each step, so with three bitmaps only the last is kept before
				// the activity returns RESULT_OK and finishes.
				if (arrayList.size() > 0) {
					Iterator it = arrayList.iterator();
					while (it.hasNext()) {
						CameraSession.pendingImage = (Bitmap) it.next();
					}
					activity.setResult(-1, activity.getIntent());
					activity.finish();
				}
			break;

			default:
				int arrBool = MoreToolsFragment.instanceCount;
				MoreToolsFragment moreToolsFragment = (MoreToolsFragment) target;
				if (!moreToolsFragment.requireActivity().isFinishing() && !moreToolsFragment.requireActivity().isDestroyed()) {
					((Dialog) payload).dismiss();
				}
				// Unlike mode 0, every bitmap is kept: the session is cleared first, each bitmap
				// is added as both arguments, and the captured images screen is launched through
				// signLauncher.
				if (!arrayList.isEmpty()) {
					CameraSession.clear();
					Iterator it2 = arrayList.iterator();
					while (it2.hasNext()) {
						Bitmap bitmap = (Bitmap) it2.next();
						CameraSession.addImage(bitmap, bitmap);
					}
					Intent intent = new Intent(moreToolsFragment.requireActivity(), CapturedImagesActivity.class);
					moreToolsFragment.signLauncher.launch(intent);
				}
		}
	}

	@Override
	public final void accept(Object result) {
		// Handles a saved PDF: the file is passed to the media scanner, the progress dialog in
		// payload is dismissed, and DoneActivity opens with the path after an interstitial ad
		// through AdClosedAction mode 2.
		File file = (File) result;
		int defaultValue = PagesActivity2.defaultValue;
		PagesActivity2 pagesActivity2 = (PagesActivity2) this.target;
		MediaScannerConnection.scanFile(pagesActivity2, new String[]{file.getAbsolutePath()}, null, null);
		((Dialog) this.payload).dismiss();
		Intent intent = new Intent(pagesActivity2, DoneActivity.class);
		intent.putExtra("key_path", file.getAbsolutePath());
		String tag = AdManager.TAG;
		AdManager.InstanceHolder.INSTANCE.showInterstitial(pagesActivity2, new AdClosedAction(pagesActivity2, 2, intent));
	}

	@Override
	public final Object execute() {
		return ((k7.i_2) this.target).c.W((e7.j_2) (e7.s_2) this.payload);
	}

	@Override
	public final void invoke(Object value) {
		// Each branch casts payload and target to the types its mode expects before passing them
		// with the value to a static call.
		switch (mode) {
			case 6:
				sx adRequest = (sx) this.payload;
				zc_2.a_2 listener = (zc_2.a_2) this.target;
				zc_2 adRequest2 = (zc_2) value;
				hy.Q(listener, adRequest, adRequest2);
				return;

			case 7:
				cg1 videoAdPlayer = (cg1) this.payload;
				zc_2.a_2 listener2 = (zc_2.a_2) this.target;
				zc_2 videoAdPlayer2 = (zc_2) value;
				hy.u(listener2, videoAdPlayer, videoAdPlayer2);
				return;

			default:
				zf1 request = (zf1) this.payload;
				zc_2.a_2 listener3 = (zc_2.a_2) this.target;
				zc_2 adPacks = (zc_2) value;
				hy.j(listener3, request, adPacks);
		}
	}

	@Override
	public final void onAdClosed() {
		switch (mode) {
			// Mode 1 returns result code 3000, adding the edited file name only when the payload
			// is not null, then calls logAndRetake.
			case 1:
				int defaultCameraRatio = CapturedImagesActivity.DEFAULT_INDEX;
				CapturedImagesActivity activity = (CapturedImagesActivity) target;
				Intent intent = activity.getIntent();
				String str = (String) payload;
				if (str != null) {
					intent.putExtra("key_name_file_edit", str);
				}
				activity.setResult(3000, intent);
				activity.logAndRetake("Done modifying images");
			break;

			// Mode 4 expects the payload to be a ready Intent.
			case 4:
				int arrImgBitmapHeight = PdfPreviewActivity.defaultValue;
				((PdfPreviewActivity) target).startActivity((Intent) payload);
			break;

			// Any other mode expects a SaveAndShareActivity target and a File payload; the file is
			// opened with its date and size, and the result goes to intentLauncher.
			default:
				int arrImg_high = SaveAndShareActivity.defaultValue;
				SaveAndShareActivity saveAndShareActivity = (SaveAndShareActivity) target;
				File file = (File) payload;
				ShareUtils.openDocument(saveAndShareActivity, Uri.fromFile(file), FileInfoHelper.getDate(file), FileInfoHelper.getSize(file), 0, saveAndShareActivity.intentLauncher);
		}
	}
}

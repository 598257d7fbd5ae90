/*
 * Runs a deferred navigation from DoneActivity once an ad closes: mode 0 starts the stored intent
 * through the activity's picker launcher so its result returns to the activity, and any other mode
 * starts it as a plain activity.
 */
package app.listeners;

import android.content.Intent;

import com.zenlavo.bradera.camscanner.DoneActivity;

import app.ads.AdManager;

public final class AdClosedIntentListener implements AdManager.OnAdClosedListener {

	public final int mode;
	public final DoneActivity activity;
	public final Intent intent;

	public AdClosedIntentListener(DoneActivity activity, Intent intent, int mode) {
		this.mode = mode;
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void onAdClosed() {
		DoneActivity doneActivity = this.activity;
		switch (mode) {
			case 0:
				doneActivity.pickerLauncher.launch(intent);
			break;

			default:
				int spDocInit = DoneActivity.ZERO_VALUE;
				doneActivity.startActivity(intent);
		}
	}
}

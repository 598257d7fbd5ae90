/*
 * Completes the dismissal of the page-organizing guide begun in ActivityClickListener mode 5. When
 * the slide-up animation ends, the guide is set GONE and prefs_organize_pages is stored as false;
 * the start, cancel and repeat callbacks do nothing.
 */
package app.listeners;

import android.animation.Animator;
import android.content.SharedPreferences;
import android.view.View;

import com.zenlavo.bradera.camscanner.OrganizePagesActivity;

public final class OrganizePagesAnimListener implements Animator.AnimatorListener {

	public final OrganizePagesActivity activity;

	public OrganizePagesAnimListener(OrganizePagesActivity organizePagesActivity) {
		this.activity = organizePagesActivity;
	}

	@Override
	public final void onAnimationStart(Animator animator) {
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		OrganizePagesActivity organizePagesActivity = this.activity;
		organizePagesActivity.guideView.setVisibility(View.GONE);
		SharedPreferences.Editor edit = organizePagesActivity.prefs.edit();
		int tabIndex = OrganizePagesActivity.defaultValue;
		edit.putBoolean("prefs_organize_pages", false);
		// apply writes the change in the background without blocking the UI thread.
		edit.apply();
	}

	@Override
	public final void onAnimationCancel(Animator animator) {
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {
	}
}

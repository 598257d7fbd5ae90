/*
 * When the guide animation on the organize/merge screen ends, it hides the guide overlay and
 * stores false under prefs_organize_merge_pages. Start, repeat and cancel events do nothing.
 */
package app.listeners;

import android.animation.Animator;
import android.content.SharedPreferences;
import android.view.View;

import com.zenlavo.bradera.camscanner.OrganizeMergePDFActivity;

public final class OrganizeAnimatorListener implements Animator.AnimatorListener {
    public final OrganizeMergePDFActivity activity;

    public OrganizeAnimatorListener(OrganizeMergePDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled animation still hides the
     * overlay and clears the flag.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        OrganizeMergePDFActivity organizeMergePDFActivity = this.activity;
        organizeMergePDFActivity.guideOverlay.setVisibility(View.GONE);
        SharedPreferences.Editor editor = organizeMergePDFActivity.preferences.edit();
        int defaultValue = OrganizeMergePDFActivity.DEFAULT_VALUE;
        editor.putBoolean("prefs_organize_merge_pages", false);
        // apply() writes the preference to disk asynchronously, but the in-memory value changes at
        // once.
        editor.apply();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}

/*
 * Waits until MainActivity's iconCard is laid out with a nonzero width, then removes itself and
 * attaches a 1.5 s horizontal slide to endIconText. The slide starts at that width and ends at
 * offset 0.
 */
package app.listeners;

import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;

import com.zenlavo.bradera.camscanner.MainActivity;

public final class SlideInLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;

    public SlideInLayoutListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onGlobalLayout() {
        MainActivity mainActivity = this.activity;
        // Layout passes before measurement report width 0, so the listener stays registered until
        // a real width arrives. Removing it then stops the animation being set again on every
        // later layout.
        if (mainActivity.iconCard.getWidth() > 0) {
            mainActivity.iconCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            mainActivity.unusedOffsetN = (float) mainActivity.iconCard.getWidth();
            mainActivity.unusedOffsetO = 0.0f;
            // Example: a 300 px card starts the text 300 px to the right and slides it to offset
            // 0.
            TranslateAnimation translateAnimation = new TranslateAnimation(mainActivity.unusedOffsetN, mainActivity.unusedOffsetO, 0.0f, 0.0f);
            translateAnimation.setDuration(1500);
            mainActivity.endIconText.setAnimation(translateAnimation);
        }
    }
}

/*
 * Plays the main screen's intro animation once the icon card has a real width: the listener then
 * unregisters itself and slides startIconText in over 1.5 seconds from an offset equal to the
 * card's right edge to its resting spot.
 */
package app.listeners;

import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.zenlavo.bradera.camscanner.MainActivity;

public final class LayoutAnimationListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;

    public LayoutAnimationListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        MainActivity mainActivity = this.activity;
        // Layout passes with zero width are ignored and the listener stays registered; e.g. a card
        // whose right edge is at 300 later starts the text 300 pixels to the left.
        if (mainActivity.iconCard.getWidth() > 0) {
            mainActivity.iconCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            mainActivity.unusedOffsetK = mainActivity.iconCard.getRight();
            mainActivity.unusedOffsetL = 0.0F;

            Animation animation = new TranslateAnimation(-mainActivity.unusedOffsetK, mainActivity.unusedOffsetL, 0.0f, 0.0f);
            animation.setDuration(1500L);
            mainActivity.startIconText.setAnimation(animation);
        }
    }
}

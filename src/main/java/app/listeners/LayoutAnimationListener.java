/*
 * Plays a one-time entrance animation on MainActivity's iconCard once layout has given it a size:
 * the card slides down from above while growing from half to full scale over 1.5 seconds.
 */
package app.listeners;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.zenlavo.bradera.camscanner.MainActivity;

public final class LayoutAnimationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;

    public LayoutAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // Layout passes before measurement report height 0 and are skipped; the listener stays
        // registered until a real size arrives, then removes itself so the animation is set up
        // only once.
        if (activity.iconCard.getHeight() > 0) {
            activity.iconCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // Start offset is twice the card's bottom edge, e.g. bottom 200 px gives a translation
            // from -400 to 0, which moves the card's bottom to -200, above its parent's top edge,
            // at the start.
            activity.unusedOffsetH = activity.iconCard.getBottom() * 2;
            activity.unusedOffsetI = 0.0f;
            activity.iconCard.setVisibility(View.GONE);

            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -activity.unusedOffsetH, activity.unusedOffsetI);
            translateAnimation.setDuration(1500L);
            // Scale pivots on the card's centre; fill-after is set only on the scale, and
            // AnimationSet(false) lets each child keep its own interpolator.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(1500L);

            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(scaleAnimation);

            activity.iconCard.setVisibility(View.VISIBLE);
            activity.iconCard.setAnimation(animationSet);
        }
    }
}

/*
 * Moves the activity's viewPager to the stored horizontal offset with y at 0; the float is cast to
 * int, so 45.7 gives 45.
 */
package app.listeners;

import com.zenlavo.bradera.camscanner.CapturedImagesActivity;

public final class ScrollRunnableAlt implements Runnable {

    public final CapturedImagesActivity activity;
    public final float scrollX;

    public ScrollRunnableAlt(CapturedImagesActivity activity, float scrollX){
        this.activity = activity;
        this.scrollX = scrollX;
    }

    @Override
    public final void run() {
        this.activity.viewPager.scrollTo((int) this.scrollX, 0);
    }
}

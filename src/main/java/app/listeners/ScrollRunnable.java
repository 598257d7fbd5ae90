/*
 * When run, scrolls the activity's viewPager to the stored x offset with y at 0, truncating toward
 * zero, so 120.9 becomes 120.
 */
package app.listeners;

import com.zenlavo.bradera.camscanner.CapturedImagesActivity;

public final class ScrollRunnable implements Runnable {

    public final CapturedImagesActivity activity;
    public final float scrollX;

    public ScrollRunnable(CapturedImagesActivity activity, float scrollX){
        this.activity = activity;
        this.scrollX = scrollX;
    }

    @Override
    public final void run() {
        this.activity.viewPager.scrollTo((int) this.scrollX, 0);
    }
}

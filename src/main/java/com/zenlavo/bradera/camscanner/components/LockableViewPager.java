package com.zenlavo.bradera.camscanner.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * This is a custom view pager class supporting the <code>setSwipeLocked</code>
 * method that enables us to decide when the pager can be swiped
 * if swipe locking is enabled, the pager can't be swiped to go to next or previous
 * positions
 */
public class LockableViewPager extends ViewPager {
    public boolean swipeLocked;

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean canScrollHorizontally(int direction) {
        // While locked the pager says it cannot scroll in either direction, even where the base
        // pager could.
        return !swipeLocked && super.canScrollHorizontally(direction);
    }

    public boolean getSwipeLocked() {
        return swipeLocked;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        int currentItem = this.getCurrentItem();
        // On the first page with no children there is nothing to swipe, so the event is left
        // unhandled.
        if (currentItem == 0 && getChildCount() == 0) {
            return false;
        }
        try {
            // The lock is checked first, so while locked the base pager never sees the event.
            return !swipeLocked && super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            Log.d("ArgumentException", "exception " + e.getMessage());
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int currentItem = this.getCurrentItem();
        if (currentItem == 0 && getChildCount() == 0) {
            return false;
        }
        try {
            return !swipeLocked && super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            Log.d("ArgumentException", "exception " + e.getMessage());
            return false;
        }
    }

    public void setSwipeLocked(boolean enabled) {
        swipeLocked = enabled;
    }
}

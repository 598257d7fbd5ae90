/*
 * Watches touches on one view and starts horizontal nested scrolling once a mostly sideways move
 * passes the touch slop. It stops nested scrolling on release or cancel. The constructor enables
 * nested scrolling on the view up front. onTouchEvent must receive ACTION_DOWN before any moves,
 * because downX and downY hold the origin that the move test measures from.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import java.util.WeakHashMap;

import compat.ViewCompat;
import compat.ViewEntry;

public final class DragTouchHelper {

    public final View view;
    public final float touchSlop;

    /**
     * This is true from the start of a horizontal drag until the next UP or CANCEL, which limits
     * startNestedScroll to one call per gesture.
     */
    public boolean dragging;
    public float downX;
    public float downY;

    public DragTouchHelper(View view, float touchSlop) {
        this.view = view;
        this.touchSlop = touchSlop;
        WeakHashMap<View, ViewEntry> entries = ViewCompat.viewEntries;
        ViewCompat.Impl.setNestedScrollingEnabled(this.view, true);
    }

    public final void onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the flag lets the next gesture start a fresh drag. stopNestedScroll is
                // called even when no drag had started.
                this.dragging = false;
                WeakHashMap<View, ViewEntry> stopEntries = ViewCompat.viewEntries;
                ViewCompat.Impl.stopNestedScroll(this.view);
                break;
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                this.downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a down at (10,10), a move to (30,15) and a slop of 16 give dx 20
                // and dy 5, so the drag starts.
                float dx = Math.abs(event.getX() - downX);
                float dy = Math.abs(event.getY() - downY);
                // Start horizontal nested scrolling once the move passes the slop and is mostly sideways
                if (!this.dragging && dx >= touchSlop && dx > dy) {
                    this.dragging = true;
                    WeakHashMap<View, ViewEntry> startEntries = ViewCompat.viewEntries;
                    ViewCompat.Impl.startNestedScroll(this.view, 1);
                }
        }
    }
}

/*
 * Every touch on a view it is set on runs DocumentExporter.hideKeyboard on target, whatever the
 * event's action: down, move or up.
 */
package app.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that DocumentExporter.attachKeyboardDismiss sets on every view that is not an
 * input field. Kind 0 hides the keyboard of the target view's window. The touch is not consumed,
 * so the view still gets its clicks.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public ViewTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // target is cast to View, so it must be one, or the touch throws ClassCastException.
        DocumentExporter.hideKeyboard((View) target);
        return false;
    }
}

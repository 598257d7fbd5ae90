/*
 * Shows the soft keyboard for the view that just took focus, using the input method service from
 * the search view's context. Losing focus does nothing.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenlavo.bradera.camscanner.utils.MaterialSearchView;

/** Opens the soft keyboard when the search field of a MaterialSearchView gains focus. */
public final class SettingsClickListener implements View.OnFocusChangeListener {
    public final MaterialSearchView searchView;

    public SettingsClickListener(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            InputMethodManager imm = (InputMethodManager) searchView.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT is a request the system may decline, so the keyboard can stay hidden.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}

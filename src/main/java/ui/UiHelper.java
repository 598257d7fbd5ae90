/*
 * Opens the soft keyboard on a view inside a fragment.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/** Small view helpers of the dialogs. */
public final class UiHelper {

    private UiHelper() {}

    /** Focuses view and opens the soft keyboard on it. */
    public static void showSoftKeyboard(Fragment fragment, View view) {
        // The keyboard is requested only when the view actually took focus; otherwise nothing
        // happens.
        if (view.requestFocus()) {
            // requireContext throws when the fragment is not attached to a context.
            InputMethodManager imm = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}

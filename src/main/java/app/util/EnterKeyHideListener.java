package app.util;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * An {@link TextView.OnEditorActionListener} implementation that hides the soft keyboard
 * and clears focus when the <b>search</b> action is triggered on the associated {@link EditText}.
 *
 * @see EditText
 * @see TextView.OnEditorActionListener
 * @see DocumentExporter#hideKeyboard(android.view.View)
 */
public final class EnterKeyHideListener implements TextView.OnEditorActionListener {

    /**
     * This is the field handed to hideKeyboard when search fires.
     */
    public final EditText editText;

    /**
     * Constructs a new listener for the given {@link EditText}.
     *
     * @param editText The EditText field to monitor for search actions.
     */
    public EnterKeyHideListener(EditText editText) {
        this.editText = editText;
    }

    /**
     * Called when an action is performed on the EditText. If the action is {@link EditorInfo#IME_ACTION_SEARCH},
     * the soft keyboard is hidden and focus is cleared.
     *
     * @param textView The view that triggered the action.
     * @param actionId The action ID (e.g., {@link EditorInfo#IME_ACTION_SEARCH}).
     * @param event    The KeyEvent if the action was triggered by a hardware key event.
     * @return {@code true} if the action was handled, {@code false} otherwise.
     */
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the search action is consumed. Returning false for any other action lets the
        // default editor handling for it proceed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The keyboard is hidden for the stored field, not the textView argument. hideKeyboard
            // also clears focus from the whole window, so the field loses its cursor after a
            // search.
            DocumentExporter.hideKeyboard(editText);
            return true; // Action handled
        }
        return false; // Action not handled
    }
}

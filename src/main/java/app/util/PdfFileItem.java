/*
 * Forwards each text change in the search field to the MaterialSearchView's query listener as a
 * String. The before and after notices do nothing.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenlavo.bradera.camscanner.utils.MaterialSearchView;

/** Hands every change of a MaterialSearchView's text to its query listener. */
public final class PdfFileItem implements TextWatcher {
    public final MaterialSearchView searchView;

    public PdfFileItem(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // The listener is read on every change, so one set later still gets the keystrokes that
        // follow. With none set, typing reports nothing.
        if (searchView.queryTextListener != null) {
            searchView.queryTextListener.onQueryTextChange(text.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {}
}

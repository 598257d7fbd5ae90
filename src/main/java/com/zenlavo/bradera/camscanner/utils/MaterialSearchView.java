/*
 * Search bar view that inflates its own layout, starts with the bar hidden, and wires focus,
 * editor-action, click and text-change listeners that each receive this view or its edit text.
 * openSearch clears the query, focuses the field, shows the bar and asks for the keyboard.
 * closeSearch hides the bar, clears and unfocuses the field, and hides the keyboard. isSearchOpen
 * reports the bar's visibility, and setOnQueryTextListener stores a callback in a public field.
 */
package com.zenlavo.bradera.camscanner.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.SecondaryClickListener;
import app.listeners.TertiaryClickListener;

import com.zenlavo.bradera.camscanner.R;

import app.util.PdfFileItem;
import app.util.EnterKeyHideListener;
import app.util.SettingsClickListener;

public class MaterialSearchView extends FrameLayout {

    /**
     * Null until setOnQueryTextListener is called, so code that reads it must allow for null.
     */
    public QueryTextListener queryTextListener;
    public static final int DEFAULT_VALUE  = 0;
    public final ConstraintLayout searchBar;
    public final View parentView;
    public final EditText searchEditText;
    public final ImageView  searchIcon;
    public final ImageView closeIcon;
    public final Context context;
    public interface QueryTextListener {
        boolean onQueryTextChange(String newText);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attaching to this view makes the inflated layout its children, so the findViewById calls
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.material_search_view, this, true);
        searchBar = this.findViewById(R.id.laySearchBarPdf);
        searchBar.setVisibility(GONE);
        parentView = (View) searchBar.getParent();
        searchEditText = searchBar.findViewById(R.id.editSearchPdfText);
        searchIcon = searchBar.findViewById(R.id.imgSearchPdf);
        closeIcon = searchBar.findViewById(R.id.imgSearchClose);
        searchEditText.setOnFocusChangeListener(new SettingsClickListener(this));
        searchEditText.setOnEditorActionListener(new EnterKeyHideListener(searchEditText));
        searchIcon.setOnClickListener(new SecondaryClickListener(8,this));
        closeIcon.setOnClickListener(new TertiaryClickListener(6,this));
        this.searchEditText.addTextChangedListener(new PdfFileItem(this));
    }

    public final void openSearch() {
        // setText fires the text-change watcher, so it sees an empty query each time the bar
        // opens.
        searchEditText.setText("");
        searchEditText.requestFocus();
        searchBar.setVisibility(VISIBLE);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is only a request; the system may decline to show the keyboard.
        imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    public final void closeSearch() {
        searchBar.setVisibility(GONE);
        searchEditText.setText("");
        searchEditText.clearFocus();
        InputMethodManager imm = (InputMethodManager)
                searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the edit text's window token; flag 0 hides the keyboard however it was shown.
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }


    public final boolean isSearchOpen() {
        // Only VISIBLE counts as open; this class sets the bar only to VISIBLE or GONE.
        return searchBar.getVisibility() == VISIBLE;
    }


    @Override
    public final void clearFocus() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        super.clearFocus();
        searchEditText.clearFocus();
    }

    public void setOnQueryTextListener(QueryTextListener listener) {
        this.queryTextListener = listener;
    }
}

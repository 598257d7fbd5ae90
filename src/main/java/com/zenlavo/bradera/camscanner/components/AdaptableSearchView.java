package com.zenlavo.bradera.camscanner.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;

import com.zenlavo.bradera.camscanner.SeeAllDocsActivity;

/**
 * SearchView that tells its listener's screen when the search action view
 * is expanded or collapsed, so that a menu item can be hidden or shown.
 */
public class AdaptableSearchView extends SearchView {
    // add the ability to access onActionViewCollapsed() & onActionViewExpanded() as callback
    public interface OnSizeChangeListener {

    }

    /**
     * Stays null until setOnSizeChangeListener is called; until then expanding or collapsing only
     * changes the search view.
     */
    private AdaptableSearchView.OnSizeChangeListener mListener = null;

    public AdaptableSearchView(Context context) {
        super(context);
    }

    public AdaptableSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptableSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onActionViewCollapsed() {
        super.onActionViewCollapsed();
        // The listener must be a SeeAllDocsActivity.SearchActionListener; any other implementation
        // throws ClassCastException here.
        if (mListener != null) {
            ((SeeAllDocsActivity.SearchActionListener) mListener).getActivity().menuItem.setVisible(true);
        }
    }

    @Override
    public void onActionViewExpanded() {
        super.onActionViewExpanded();
        // The menu item is hidden while the search field is open and shown again on collapse.
        if (mListener != null) {
            ((SeeAllDocsActivity.SearchActionListener) mListener).getActivity().menuItem.setVisible(false);
        }
    }

    public void setOnSizeChangeListener(AdaptableSearchView.OnSizeChangeListener listener) {
        mListener = listener;
    }
}

/*
 * Holds the views of the home tab: the row of PDF tool labels, the recent documents list with its
 * empty-state text, the search box, the floating button and two icon buttons. The fragment looks
 * up each view and passes all fifteen to the constructor, which stores them in final fields. Two
 * extra fields reuse those same objects under the names its listeners read. documentList is
 * rcvAllDocs and container is rootLayout, so the list and the snackbar host are views already held
 * here. getRoot hands back rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of layout/fragment_all_docs.xml: the home tab: tools, recent documents and search.
 * The screen looks the views up itself and hands them to the constructor.
 */
public final class FragmentAllDocsBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout clAllDocs;
    public final FloatingActionButton fabAllDocs;
    public final ImageView ivBookCheck;
    public final ImageView ivSetting;
    public final RecyclerView rcvAllDocs;
    public final SearchView searchView;
    public final TextView tvImageToPdf;
    public final TextView tvNoData;
    public final TextView tvPdfMerge;
    public final TextView tvPdfPassword;
    public final TextView tvPdfScan;
    public final TextView tvPdfToImage;
    public final TextView tvReorderPage;
    public final TextView tvSeeAll;
    // Under the names the listeners read: the document list and the snackbar container.
    public final RecyclerView documentList;
    public final ConstraintLayout container;

    public FragmentAllDocsBinding(ConstraintLayout rootLayout, ConstraintLayout clAllDocs, FloatingActionButton fabAllDocs, ImageView ivBookCheck, ImageView ivSetting, RecyclerView rcvAllDocs, SearchView searchView, TextView tvImageToPdf, TextView tvNoData, TextView tvPdfMerge, TextView tvPdfPassword, TextView tvPdfScan, TextView tvPdfToImage, TextView tvReorderPage, TextView tvSeeAll) {
        this.rootLayout = rootLayout;
        this.clAllDocs = clAllDocs;
        this.fabAllDocs = fabAllDocs;
        this.ivBookCheck = ivBookCheck;
        this.ivSetting = ivSetting;
        this.rcvAllDocs = rcvAllDocs;
        this.searchView = searchView;
        this.tvImageToPdf = tvImageToPdf;
        this.tvNoData = tvNoData;
        this.tvPdfMerge = tvPdfMerge;
        this.tvPdfPassword = tvPdfPassword;
        this.tvPdfScan = tvPdfScan;
        this.tvPdfToImage = tvPdfToImage;
        this.tvReorderPage = tvReorderPage;
        this.tvSeeAll = tvSeeAll;
        // No new view is made here: documentList and rcvAllDocs are one RecyclerView, so an
        // adapter or scroll change set through either name shows on the same list.
        this.documentList = rcvAllDocs;
        this.container = rootLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}

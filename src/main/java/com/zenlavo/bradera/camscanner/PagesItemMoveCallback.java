package com.zenlavo.bradera.camscanner;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p_2;

public final class PagesItemMoveCallback extends p_2.g_2 {

    public final OrganizePagesActivity.PagesAdapter adapter;

    public PagesItemMoveCallback(OrganizePagesActivity.PagesAdapter adapter) {
        super(15);
        this.adapter = adapter;
    }

    @Override
    public final void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.a(recyclerView, viewHolder);
        // Logs the page order after the superclass call, once the page list holds its reordered
        // state.
        Log.d(adapter.outer.TAG, "Page order after swap " + OrganizePagesActivity.pageNames(adapter.outer.pages).toString());
    }

    @Override
    public final void f(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        final int fromPos = viewHolder.getAdapterPosition();
        final int toPos = target.getAdapterPosition();

        OrganizePagesActivity outer = adapter.outer;
        // The remove argument is evaluated before add. With [A,B,C], fromPos 0 and toPos 2, this
        // gives [C,A,B], and notifyItemMoved(toPos, fromPos) reports that same move.
        outer.pages.add(fromPos, outer.pages.remove(toPos));

        adapter.recyclerAdapter.notifyItemMoved(toPos, fromPos);

        Log.d(adapter.outer.TAG, "moved from " + fromPos + " to position " + toPos);

    }
}

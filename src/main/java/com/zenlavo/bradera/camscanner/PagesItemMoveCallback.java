/*
 * Keeps the order of OrganizePagesActivity's pages list in step with drags in its RecyclerView. f
 * moves the dragged page to the target's position in outer.pages and reports the same move to
 * adapter.recyclerAdapter. a first runs the superclass step and then logs the page names in their
 * current order.
 */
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
        // pageNames reads outer.pages at this moment, so the log shows the order after every
        // earlier f call.
        Log.d(adapter.outer.TAG, "Page order after swap " + OrganizePagesActivity.pageNames(adapter.outer.pages).toString());
    }

    @Override
    public final void f(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        final int fromPos = viewHolder.getAdapterPosition();
        final int toPos = target.getAdapterPosition();

        OrganizePagesActivity outer = adapter.outer;
        // The dragged page goes to the target's place. With [A,B,C,D], fromPos 3 and toPos 1 (a
        // grid drag), this gives [A,D,B,C], and notifyItemMoved(fromPos, toPos) reports that move.
        outer.pages.add(toPos, outer.pages.remove(fromPos));

        // Unlike the merge callback, this one notifies through the adapter's own recyclerAdapter
        // field, not through the activity's.
        adapter.recyclerAdapter.notifyItemMoved(fromPos, toPos);

        Log.d(adapter.outer.TAG, "moved from " + fromPos + " to position " + toPos);

    }
}

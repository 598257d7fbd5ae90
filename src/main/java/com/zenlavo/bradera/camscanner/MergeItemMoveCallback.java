/*
 * Keeps the order of OrganizeMergePDFActivity's files list in step with drags in its RecyclerView.
 * f receives the dragged holder and the target holder. It moves the file at the dragged position
 * to the target position in outer.files, then reports the same move to outer.recyclerAdapter.
 */
package com.zenlavo.bradera.camscanner;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p_2;

import java.io.File;

public final class MergeItemMoveCallback extends p_2.g_2 {

    public final OrganizeMergePDFActivity.MergeAdapter adapter;

    public MergeItemMoveCallback(OrganizeMergePDFActivity.MergeAdapter adapter) {
        super(15);
        this.adapter = adapter;
    }

    @Override
    public final void f(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        final int fromPos = viewHolder.getAdapterPosition();
        final int toPos = target.getAdapterPosition();

        OrganizeMergePDFActivity outer = adapter.outer;
        // Example with [A,B,C], fromPos 2, toPos 0: the dragged C is removed and reinserted at 0,
        // giving [C,A,B]. notifyItemMoved(2, 0) reports that same move.
        File file = outer.files.remove(fromPos);
        outer.files.add(toPos, file);

        // This must use the same two positions as the list change above; otherwise the view and
        // outer.files fall out of order.
        outer.recyclerAdapter.notifyItemMoved(fromPos, toPos);

        Log.d(outer.TAG, "moved from " + fromPos + " to position " + toPos);

    }
}

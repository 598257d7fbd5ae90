// Stands for recyclerview's ItemTouchHelper under its obfuscated name (androidx.recyclerview.widget.p_2);
// p_2.g_2 is ItemTouchHelper.SimpleCallback as the app's drag callbacks extend it: g_2(dragDirs) with no
// swipe, a(rv, holder) = clearView, f(rv, holder, target) = onMove (the move is always accepted).
// Instances go into the real ItemTouchHelper.
package androidx.recyclerview.widget;

public class p_2 {
    private p_2() {
    }

    public abstract static class g_2 extends ItemTouchHelper.SimpleCallback {
        public g_2(int dragDirs) {
            super(dragDirs, 0);
        }

        public void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            a(recyclerView, viewHolder);
        }

        public void f(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            f(recyclerView, viewHolder, target);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }
}

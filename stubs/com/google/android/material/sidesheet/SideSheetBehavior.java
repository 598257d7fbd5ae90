// Stand-in (compile-only) for material 1.8+ SideSheetBehavior (the served material 1.4.0 has no side sheets), with the
// obfuscated members app/listeners/TaskRunnable case 4 names: i = ViewDragHelper, h = state, s(int) = startSettling,
// c_2 = StateSettlingTracker (a = target state, b = posted flag, a(int) = continueSettlingToState).
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public d1.c_2 i;
    public int h;

    /**
     * This and c_2.a are empty here, where Material moves the sheet as it settles.
     */
    public void s(int state) {
    }

    public final class c_2 {
        public int a;
        public boolean b;
        public final SideSheetBehavior this$0 = SideSheetBehavior.this;

        public void a(int state) {
        }
    }
}

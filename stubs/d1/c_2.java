// Stand-in (compile-only) for androidx.customview.widget.ViewDragHelper as SideSheetBehavior's settling runnable uses it
// (obfuscated d1.c_2; g() = continueSettling(true)). Only app/listeners/TaskRunnable case 4 names it.
package d1;

public class c_2 {
    /**
     * Always false, unlike continueSettling, which stays true while the view still moves.
     */
    public boolean g() {
        return false;
    }
}

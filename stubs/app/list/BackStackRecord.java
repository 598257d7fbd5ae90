// Stands for androidx.fragment.app.BackStackRecord (the FragmentTransaction that
// FragmentManager.beginTransaction() returns) as decompiled callers use it: c(...) = add,
// h = isAddToBackStackAllowed(), g = add to back stack, i = back stack name, f(false) = commit().
package app.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class BackStackRecord {
    private final FragmentTransaction transaction;
    public final boolean h;
    public boolean g;
    public String i;

    public BackStackRecord(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
        this.h = transaction.isAddToBackStackAllowed();
    }

    /** opcmd 1 = add. */
    public final void c(int containerViewId, Fragment fragment, String tag, int opcmd) {
        // Always adds, ignoring opcmd, which androidx's BackStackRecord uses to pick add, replace
        // and the like.
        transaction.add(containerViewId, fragment, tag);
    }

    public final int f(boolean allowStateLoss) {
        if (g) {
            transaction.addToBackStack(i);
        }
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}

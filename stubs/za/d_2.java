// Stand-in (compile-only) for an R8-renamed view class za.d_2 whose source is not in the tree (members as its callers use
// them: i = its text field, q() after clearing it, t(boolean) from a posted runnable). Named only by the default
// branches of app/listeners/TaskRunnable and app/listeners/ActionClickListener4, which no screen reaches.
package za;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    public void q() {
    }

    public void t(boolean flag) {
    }
}

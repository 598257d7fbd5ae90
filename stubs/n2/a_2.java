// Stands for androidx.viewbinding.ViewBinding (viewbinding is not served), under its obfuscated name:
// e() = getRoot(). The invented name viewbinding.ViewBinding (getRoot()) is the same interface.
package n2;

import android.view.View;

public interface a_2 {
    View e();
}

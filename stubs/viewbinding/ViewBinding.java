// Stand-in for androidx.viewbinding.ViewBinding (not served), under the name viewbinding.ViewBinding.
package viewbinding;

public interface ViewBinding {
    android.view.View getRoot();
}

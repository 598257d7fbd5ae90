// Stand-in for androidx.viewbinding.ViewBinding (viewbinding is not served): the app's binding classes implement it.
package androidx.viewbinding;

public interface ViewBinding {
    android.view.View getRoot();
}

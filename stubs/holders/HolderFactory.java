// Stand-in for an outside-library (DivKit-like) holder factory under the name holders.HolderFactory (create(parent, callback, logListener)); compile-only.
package holders;

public interface HolderFactory {
    default ItemAdapter.Holder create(android.view.ViewGroup parent, app.listeners.DispatchCallback callback,
                                      app.listeners.MultiTargetListener logListener) { return null; }
}

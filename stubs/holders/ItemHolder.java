// Stand-in for an outside-library (DivKit-like) view holder under the name holders.ItemHolder; compile-only.
package holders;

public class ItemHolder extends ItemAdapter.Holder {
    public ItemHolder(android.view.ViewGroup parent, Object callback, Object logListener) {}
}

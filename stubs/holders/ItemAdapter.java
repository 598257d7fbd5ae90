// Stand-in for an outside-library (DivKit-like) adapter under the name holders.ItemAdapter (nested Holder); compile-only.
package holders;

public class ItemAdapter {
    public static class Holder {
    }
}

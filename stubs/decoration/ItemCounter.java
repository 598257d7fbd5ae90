// Stand-in for an outside-library item counter under the name decoration.ItemCounter (nested ItemCounterListener.maxCount()); compile-only.
package decoration;

public final class ItemCounter {
    private ItemCounter() {}

    public interface ItemCounterListener {
        default int maxCount() { return 0; }
    }
}

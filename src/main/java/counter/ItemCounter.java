/*
 * Holds only a nested listener interface through which a current size is asked for; nothing in
 * this class counts.
 */
package counter;

/** Counts items; a listener reports the current size. */
public final class ItemCounter {
    private ItemCounter() {}

    public interface ItemCounterListener {
        int getSize();
    }
}

package counter;

/** Holds a count of items; getCount reads it. */
public class ItemCounterUtils {
    public int count;

    /**
     * Static reader for the public count field; a null counter throws NullPointerException.
     */
    public static int getCount(ItemCounterUtils counter) {
        return counter.count;
    }
}

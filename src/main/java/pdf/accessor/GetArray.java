/*
 * Shared singleton accessor named "getArray": c() returns that name, j() returns true, and other
 * behaviour comes from ArrayGetter.
 */
package pdf.accessor;

public final class GetArray extends ArrayGetter {
    public static final GetArray instance = new GetArray();
    public static final String lookupName = "getArray";
    public static final boolean enabled = true;

    public GetArray() {
    }

    @Override
    public final String c() {
        return lookupName;
    }

    @Override
    public final boolean j() {
        return enabled;
    }
}

/*
 * Shared singleton accessor named "getInteger": c() returns that name, j() returns true, and other
 * behaviour comes from IntegerGetter.
 */
package pdf.accessor;

public final class GetInteger extends IntegerGetter {
    public static final GetInteger instance = new GetInteger();
    public static final String lookupName = "getInteger";
    public static final boolean enabled = true;

    public GetInteger() {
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

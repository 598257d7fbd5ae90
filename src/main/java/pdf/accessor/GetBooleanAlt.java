/*
 * Singleton accessor over BooleanAltGetter that also reports "getBoolean" from c(), like
 * GetBoolean, and returns true from j().
 */
package pdf.accessor;

public final class GetBooleanAlt extends BooleanAltGetter {
    public static final GetBooleanAlt instance = new GetBooleanAlt();
    public static final String lookupName = "getBoolean";
    public static final boolean enabled = true;

    public GetBooleanAlt() {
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

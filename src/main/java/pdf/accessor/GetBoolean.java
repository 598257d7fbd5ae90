/*
 * Singleton accessor over BooleanGetter named "getBoolean"; c() returns the name and j() returns
 * true. GetBooleanAlt reports the same name.
 */
package pdf.accessor;

public final class GetBoolean extends BooleanGetter {
    public static final GetBoolean instance = new GetBoolean();
    public static final String lookupName = "getBoolean";
    public static final boolean enabled = true;

    public GetBoolean() {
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

/*
 * Singleton accessor named "getString" over DictStringGetter; c() returns the name and j() returns
 * true, unlike GetDictString on the same base.
 */
package pdf.accessor;

public final class GetString extends DictStringGetter {
    public static final GetString instance = new GetString();
    public static final String lookupName = "getString";
    public static final boolean enabled = true;

    public GetString() {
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

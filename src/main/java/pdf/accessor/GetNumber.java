/*
 * Singleton accessor named "getNumber" over DictNumberGetter; c() returns the name, j() returns
 * true. GetNumberAlt reports the same name.
 */
package pdf.accessor;

public final class GetNumber extends DictNumberGetter {
    public static final GetNumber instance = new GetNumber();
    public static final String lookupName = "getNumber";
    public static final boolean enabled = true;

    public GetNumber() {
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

/*
 * Singleton accessor over ArrayNumberGetter that also reports "getNumber" from c(), like the
 * DictNumberGetter-based GetNumber, and returns true from j().
 */
package pdf.accessor;

public final class GetNumberAlt extends ArrayNumberGetter {
    public static final GetNumberAlt instance = new GetNumberAlt();
    public static final String lookupName = "getNumber";
    public static final boolean enabled = true;

    public GetNumberAlt() {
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

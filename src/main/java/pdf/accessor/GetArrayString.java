/*
 * Singleton accessor whose c() yields "getArrayString"; every other method is inherited unchanged
 * from ArrayStringGetter.
 */
package pdf.accessor;

public final class GetArrayString extends ArrayStringGetter {
    public static final GetArrayString instance = new GetArrayString();
    public static final String lookupName = "getArrayString";

    public GetArrayString() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

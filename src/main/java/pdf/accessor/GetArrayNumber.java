/*
 * Singleton accessor whose c() yields "getArrayNumber"; every other method is inherited unchanged
 * from ArrayNumberGetter.
 */
package pdf.accessor;

public final class GetArrayNumber extends ArrayNumberGetter {
    public static final GetArrayNumber instance = new GetArrayNumber();
    public static final String lookupName = "getArrayNumber";

    public GetArrayNumber() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

/*
 * Singleton accessor whose c() yields "getArrayOptNumber"; every other method is inherited
 * unchanged from ArrayOptNumberGetter.
 */
package pdf.accessor;

public final class GetArrayOptNumber extends ArrayOptNumberGetter {
    public static final GetArrayOptNumber instance = new GetArrayOptNumber();
    public static final String lookupName = "getArrayOptNumber";

    public GetArrayOptNumber() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

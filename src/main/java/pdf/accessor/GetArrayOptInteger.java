/*
 * Singleton accessor whose c() yields "getArrayOptInteger"; every other method is inherited
 * unchanged from ArrayOptIntegerGetter.
 */
package pdf.accessor;

public final class GetArrayOptInteger extends ArrayOptIntegerGetter {
    public static final GetArrayOptInteger instance = new GetArrayOptInteger();
    public static final String lookupName = "getArrayOptInteger";

    public GetArrayOptInteger() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

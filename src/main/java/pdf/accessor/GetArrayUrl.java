/*
 * Singleton accessor whose c() yields "getArrayUrl"; every other method is inherited from
 * ArrayUrlGetter.
 */
package pdf.accessor;

public final class GetArrayUrl extends ArrayUrlGetter {
    public static final GetArrayUrl instance = new GetArrayUrl();
    public static final String lookupName = "getArrayUrl";

    public GetArrayUrl() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

/*
 * Singleton accessor whose c() yields "getArrayOptUrl"; GetArrayOptUrlAlt reports the same name
 * over ArrayOptUrlAltGetter.
 */
package pdf.accessor;

public final class GetArrayOptUrl extends ArrayOptUrlGetter {
    public static final GetArrayOptUrl instance = new GetArrayOptUrl();
    public static final String lookupName = "getArrayOptUrl";

    public GetArrayOptUrl() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

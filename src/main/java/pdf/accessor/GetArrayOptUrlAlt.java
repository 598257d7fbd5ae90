/*
 * Singleton accessor on ArrayOptUrlAltGetter whose c() returns "getArrayOptUrl", the same name
 * GetArrayOptUrl reports over ArrayOptUrlGetter.
 */
package pdf.accessor;

public final class GetArrayOptUrlAlt extends ArrayOptUrlAltGetter {
    public static final GetArrayOptUrlAlt instance = new GetArrayOptUrlAlt();
    public static final String lookupName = "getArrayOptUrl";

    public GetArrayOptUrlAlt() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

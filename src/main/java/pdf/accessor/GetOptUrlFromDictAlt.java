/*
 * Singleton accessor on DictOptUrlAltGetter whose c() returns "getOptUrlFromDict", the same name
 * GetOptUrlFromDict reports over DictOptUrlGetter.
 */
package pdf.accessor;

public final class GetOptUrlFromDictAlt extends DictOptUrlAltGetter {
    public static final GetOptUrlFromDictAlt instance = new GetOptUrlFromDictAlt();
    public static final String lookupName = "getOptUrlFromDict";

    public GetOptUrlFromDictAlt() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

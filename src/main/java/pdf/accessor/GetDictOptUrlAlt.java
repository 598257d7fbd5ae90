/*
 * Singleton accessor on DictOptUrlAltGetter whose c() returns "getDictOptUrl", the same name
 * GetDictOptUrl reports over DictOptUrlGetter.
 */
package pdf.accessor;

public final class GetDictOptUrlAlt extends DictOptUrlAltGetter {
    public static final GetDictOptUrlAlt instance = new GetDictOptUrlAlt();
    public static final String lookupName = "getDictOptUrl";

    public GetDictOptUrlAlt() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

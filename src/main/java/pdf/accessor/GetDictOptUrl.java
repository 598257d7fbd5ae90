/*
 * Singleton accessor whose c() yields "getDictOptUrl"; GetDictOptUrlAlt reports the same name over
 * DictOptUrlAltGetter.
 */
package pdf.accessor;

public final class GetDictOptUrl extends DictOptUrlGetter {
    public static final GetDictOptUrl instance = new GetDictOptUrl();
    public static final String lookupName = "getDictOptUrl";

    public GetDictOptUrl() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

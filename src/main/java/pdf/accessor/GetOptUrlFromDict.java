/*
 * Singleton accessor whose c() yields "getOptUrlFromDict"; GetOptUrlFromDictAlt reports the same
 * name over DictOptUrlAltGetter instead.
 */
package pdf.accessor;

public final class GetOptUrlFromDict extends DictOptUrlGetter {
    public static final GetOptUrlFromDict instance = new GetOptUrlFromDict();
    public static final String lookupName = "getOptUrlFromDict";

    public GetOptUrlFromDict() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

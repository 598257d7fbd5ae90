/*
 * Singleton accessor on DictOptColorAltGetter whose c() returns "getDictOptColor", the same name
 * GetDictOptColor reports over DictOptColorGetter.
 */
package pdf.accessor;

public final class GetDictOptColorAlt extends DictOptColorAltGetter {
    public static final GetDictOptColorAlt instance = new GetDictOptColorAlt();
    public static final String lookupName = "getDictOptColor";

    public GetDictOptColorAlt() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

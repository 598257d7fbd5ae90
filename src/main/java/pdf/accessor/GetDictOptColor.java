/*
 * Singleton accessor whose c() yields "getDictOptColor"; GetDictOptColorAlt reports the same name
 * over another base.
 */
package pdf.accessor;

public final class GetDictOptColor extends DictOptColorGetter {
    public static final GetDictOptColor instance = new GetDictOptColor();
    public static final String lookupName = "getDictOptColor";

    public GetDictOptColor() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

/*
 * Singleton accessor whose c() yields "getDictOptString"; every other method is inherited
 * unchanged from DictOptStringGetter.
 */
package pdf.accessor;

public final class GetDictOptString extends DictOptStringGetter {
    public static final GetDictOptString instance = new GetDictOptString();
    public static final String lookupName = "getDictOptString";

    public GetDictOptString() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

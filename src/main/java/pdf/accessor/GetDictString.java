/*
 * Singleton accessor whose c() yields "getDictString"; it shares DictStringGetter as base with
 * GetString.
 */
package pdf.accessor;

public final class GetDictString extends DictStringGetter {
    public static final GetDictString instance = new GetDictString();
    public static final String lookupName = "getDictString";

    public GetDictString() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

/*
 * Singleton accessor whose c() yields "getDictInteger"; every other method is inherited unchanged
 * from DictIntegerGetter.
 */
package pdf.accessor;

public final class GetDictInteger extends DictIntegerGetter {
    public static final GetDictInteger instance = new GetDictInteger();
    public static final String lookupName = "getDictInteger";

    public GetDictInteger() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

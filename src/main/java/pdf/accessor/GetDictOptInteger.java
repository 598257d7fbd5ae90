/*
 * Singleton accessor whose c() yields "getDictOptInteger"; every other method is inherited
 * unchanged from DictOptIntegerGetter.
 */
package pdf.accessor;

public final class GetDictOptInteger extends DictOptIntegerGetter {
    public static final GetDictOptInteger instance = new GetDictOptInteger();
    public static final String lookupName = "getDictOptInteger";

    public GetDictOptInteger() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

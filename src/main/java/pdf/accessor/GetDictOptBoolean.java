/*
 * Singleton accessor whose c() yields "getDictOptBoolean"; every other method is inherited
 * unchanged from DictOptBooleanGetter.
 */
package pdf.accessor;

public final class GetDictOptBoolean extends DictOptBooleanGetter {
    public static final GetDictOptBoolean instance = new GetDictOptBoolean();
    public static final String lookupName = "getDictOptBoolean";

    public GetDictOptBoolean() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

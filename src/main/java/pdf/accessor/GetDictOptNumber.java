/*
 * Singleton accessor whose c() yields "getDictOptNumber"; every other method is inherited
 * unchanged from DictOptNumberGetter.
 */
package pdf.accessor;

public final class GetDictOptNumber extends DictOptNumberGetter {
    public static final GetDictOptNumber instance = new GetDictOptNumber();
    public static final String lookupName = "getDictOptNumber";

    public GetDictOptNumber() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

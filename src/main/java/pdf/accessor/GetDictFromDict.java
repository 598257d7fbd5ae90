/*
 * Singleton accessor whose c() yields "getDictFromDict"; every other method is inherited unchanged
 * from DictFromDictGetter.
 */
package pdf.accessor;

public final class GetDictFromDict extends DictFromDictGetter {
    public static final GetDictFromDict instance = new GetDictFromDict();
    public static final String lookupName = "getDictFromDict";

    public GetDictFromDict() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

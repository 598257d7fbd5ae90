/*
 * Singleton accessor whose c() yields "getDictNumber"; it shares DictNumberGetter with GetNumber
 * and GetNumberFromDict.
 */
package pdf.accessor;

public final class GetDictNumber extends DictNumberGetter {
    public static final GetDictNumber instance = new GetDictNumber();
    public static final String lookupName = "getDictNumber";

    public GetDictNumber() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

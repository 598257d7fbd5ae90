/*
 * Singleton accessor whose c() yields "getNumberFromDict"; it shares DictNumberGetter with
 * GetDictNumber and GetNumber but leaves j() alone.
 */
package pdf.accessor;

public final class GetNumberFromDict extends DictNumberGetter {
    public static final GetNumberFromDict instance = new GetNumberFromDict();
    public static final String lookupName = "getNumberFromDict";

    public GetNumberFromDict() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

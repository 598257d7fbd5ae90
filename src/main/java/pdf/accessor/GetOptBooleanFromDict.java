/*
 * Singleton accessor whose c() yields "getOptBooleanFromDict"; it shares DictOptBooleanGetter with
 * GetDictOptBoolean, differing only in that name.
 */
package pdf.accessor;

public final class GetOptBooleanFromDict extends DictOptBooleanGetter {
    public static final GetOptBooleanFromDict instance = new GetOptBooleanFromDict();
    public static final String lookupName = "getOptBooleanFromDict";

    public GetOptBooleanFromDict() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

/*
 * Singleton accessor whose c() yields "getOptColorFromDict"; it shares DictOptColorGetter with
 * GetDictOptColor, differing only in that name.
 */
package pdf.accessor;

public final class GetOptColorFromDict extends DictOptColorGetter {
    public static final GetOptColorFromDict instance = new GetOptColorFromDict();
    public static final String lookupName = "getOptColorFromDict";

    public GetOptColorFromDict() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

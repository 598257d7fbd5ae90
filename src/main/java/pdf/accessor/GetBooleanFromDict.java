/*
 * Singleton accessor whose c() yields "getBooleanFromDict"; it shares BooleanAltGetter as base
 * with GetBooleanAlt but leaves j() alone.
 */
package pdf.accessor;

public final class GetBooleanFromDict extends BooleanAltGetter {
    public static final GetBooleanFromDict instance = new GetBooleanFromDict();
    public static final String lookupName = "getBooleanFromDict";

    public GetBooleanFromDict() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

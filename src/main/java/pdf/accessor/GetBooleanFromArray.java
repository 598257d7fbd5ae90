/*
 * Singleton accessor whose c() yields "getBooleanFromArray"; it shares BooleanGetter as base with
 * GetBoolean but leaves j() alone.
 */
package pdf.accessor;

public final class GetBooleanFromArray extends BooleanGetter {
    public static final GetBooleanFromArray instance = new GetBooleanFromArray();
    public static final String lookupName = "getBooleanFromArray";

    public GetBooleanFromArray() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

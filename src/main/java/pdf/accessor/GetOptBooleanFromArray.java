/*
 * Singleton accessor whose c() yields "getOptBooleanFromArray"; it shares ArrayOptBooleanGetter
 * with GetArrayOptBoolean, differing only in that name.
 */
package pdf.accessor;

public final class GetOptBooleanFromArray extends ArrayOptBooleanGetter {
    public static final GetOptBooleanFromArray instance = new GetOptBooleanFromArray();
    public static final String lookupName = "getOptBooleanFromArray";

    public GetOptBooleanFromArray() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

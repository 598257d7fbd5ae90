/*
 * Singleton accessor whose c() yields "getNumberFromArray"; it shares ArrayNumberGetter with
 * GetArrayNumber and GetNumberAlt but leaves j() alone.
 */
package pdf.accessor;

public final class GetNumberFromArray extends ArrayNumberGetter {
    public static final GetNumberFromArray instance = new GetNumberFromArray();
    public static final String lookupName = "getNumberFromArray";

    public GetNumberFromArray() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

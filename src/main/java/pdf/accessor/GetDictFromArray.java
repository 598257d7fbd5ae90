/*
 * Singleton accessor whose c() yields "getDictFromArray"; it shares DictGetter with GetDict but
 * leaves j() alone.
 */
package pdf.accessor;

public final class GetDictFromArray extends DictGetter {
    public static final GetDictFromArray instance = new GetDictFromArray();
    public static final String lookupName = "getDictFromArray";

    public GetDictFromArray() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

/*
 * Shared singleton accessor named "getDict": c() returns that name, j() returns true, and other
 * behaviour comes from DictGetter.
 */
package pdf.accessor;

public final class GetDict extends DictGetter {
    public static final GetDict instance = new GetDict();
    public static final String lookupName = "getDict";
    public static final boolean enabled = true;

    public GetDict() {
    }

    @Override
    public final String c() {
        return lookupName;
    }

    @Override
    public final boolean j() {
        return enabled;
    }
}

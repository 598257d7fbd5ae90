/*
 * Shared singleton accessor named "getColor": c() returns that name, j() returns true, and other
 * behaviour comes from ColorGetter.
 */
package pdf.accessor;

public final class GetColor extends ColorGetter {
    public static final GetColor instance = new GetColor();
    public static final String lookupName = "getColor";
    public static final boolean enabled = true;

    public GetColor() {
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

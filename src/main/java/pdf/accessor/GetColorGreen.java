/*
 * Singleton that wraps the ColorGetterCore GreenChannel.instance in ColorGetterBase rather than
 * passing a function; c() returns "getColorGreen".
 */
package pdf.accessor;

public final class GetColorGreen extends ColorGetterBase {
    public static final GetColorGreen instance = new GetColorGreen(GreenChannel.instance);
    public static final String lookupName = "getColorGreen";

    public GetColorGreen(ColorGetterCore getter) {
        super(getter);
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

/*
 * Singleton that wraps the ColorGetterCore RedChannel.instance in ColorGetterBase, as the green
 * getter does; c() returns "getColorRed".
 */
package pdf.accessor;

public final class GetColorRed extends ColorGetterBase {
    public static final GetColorRed instance = new GetColorRed(RedChannel.instance);
    public static final String lookupName = "getColorRed";

    public GetColorRed(ColorGetterCore getter) {
        super(getter);
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

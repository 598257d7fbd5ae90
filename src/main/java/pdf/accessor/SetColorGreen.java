/*
 * Singleton that wraps the ColorSetterCore GreenChannelSetter.instance in ColorSetterBase; c()
 * returns "setColorGreen", paired with the GetColorGreen getter.
 */
package pdf.accessor;

public final class SetColorGreen extends ColorSetterBase {
    public static final SetColorGreen instance = new SetColorGreen(GreenChannelSetter.instance);
    public static final String lookupName = "setColorGreen";

    public SetColorGreen(ColorSetterCore setter) {
        super(setter);
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

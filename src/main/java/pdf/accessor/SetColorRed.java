/*
 * Singleton that wraps the ColorSetterCore RedChannelSetter.instance in ColorSetterBase; c()
 * returns "setColorRed", paired with the GetColorRed getter.
 */
package pdf.accessor;

public final class SetColorRed extends ColorSetterBase {
    public static final SetColorRed instance = new SetColorRed(RedChannelSetter.instance);
    public static final String lookupName = "setColorRed";

    public SetColorRed(ColorSetterCore setter) {
        super(setter);
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

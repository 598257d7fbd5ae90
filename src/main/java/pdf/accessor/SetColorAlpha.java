/*
 * Singleton that passes AlphaWriter.instance to ColorSetterCore as its two-argument function; c()
 * returns "setColorAlpha", matching GetColorAlpha's naming.
 */
package pdf.accessor;

public final class SetColorAlpha extends ColorSetterCore {
    public static final SetColorAlpha instance = new SetColorAlpha(AlphaWriter.instance);
    public static final String lookupName = "setColorAlpha";

    public SetColorAlpha(kotlin.jvm.functions.Function2 setter) {
        super(setter);
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

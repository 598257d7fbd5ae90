/*
 * Singleton that passes BlueWriter.instance to ColorSetterCore as its two-argument function; c()
 * returns "setColorBlue", matching GetColorBlue's naming.
 */
package pdf.accessor;

public final class SetColorBlue extends ColorSetterCore {
    public static final SetColorBlue instance = new SetColorBlue(BlueWriter.instance);
    public static final String lookupName = "setColorBlue";

    public SetColorBlue(kotlin.jvm.functions.Function2 setter) {
        super(setter);
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

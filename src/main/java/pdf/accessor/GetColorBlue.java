/*
 * Singleton that hands BlueReader.instance to ColorGetterCore as its one-argument function; c()
 * returns "getColorBlue", the only override here.
 */
package pdf.accessor;

public final class GetColorBlue extends ColorGetterCore {
    public static final GetColorBlue instance = new GetColorBlue(BlueReader.instance);
    public static final String lookupName = "getColorBlue";

    public GetColorBlue(kotlin.jvm.functions.Function1 getter) {
        super(getter);
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

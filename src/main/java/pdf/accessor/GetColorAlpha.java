/*
 * Singleton that hands AlphaReader.instance to ColorGetterCore as its one-argument function; c()
 * returns "getColorAlpha", the only override here.
 */
package pdf.accessor;

public final class GetColorAlpha extends ColorGetterCore {
    public static final GetColorAlpha instance = new GetColorAlpha(AlphaReader.instance);
    public static final String lookupName = "getColorAlpha";

    public GetColorAlpha(kotlin.jvm.functions.Function1 getter) {
        super(getter);
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

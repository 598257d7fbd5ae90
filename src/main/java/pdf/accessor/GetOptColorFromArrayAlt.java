/*
 * Singleton accessor on ArrayOptColorAltGetter whose c() returns "getOptColorFromArray", the same
 * name GetOptColorFromArray reports over ArrayOptColorGetter.
 */
package pdf.accessor;

public final class GetOptColorFromArrayAlt extends ArrayOptColorAltGetter {
    public static final GetOptColorFromArrayAlt instance = new GetOptColorFromArrayAlt();
    public static final String lookupName = "getOptColorFromArray";

    public GetOptColorFromArrayAlt() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

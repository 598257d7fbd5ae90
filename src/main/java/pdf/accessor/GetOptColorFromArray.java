/*
 * Singleton accessor whose c() yields "getOptColorFromArray"; GetOptColorFromArrayAlt reports the
 * same name over ArrayOptColorAltGetter instead of ArrayOptColorGetter.
 */
package pdf.accessor;

public final class GetOptColorFromArray extends ArrayOptColorGetter {
    public static final GetOptColorFromArray instance = new GetOptColorFromArray();
    public static final String lookupName = "getOptColorFromArray";

    public GetOptColorFromArray() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

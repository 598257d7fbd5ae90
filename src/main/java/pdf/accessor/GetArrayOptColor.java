/*
 * Singleton accessor whose c() yields "getArrayOptColor"; GetArrayOptColorAlt reports the same
 * name over a different base class.
 */
package pdf.accessor;

public final class GetArrayOptColor extends ArrayOptColorGetter {
    public static final GetArrayOptColor instance = new GetArrayOptColor();
    public static final String lookupName = "getArrayOptColor";

    public GetArrayOptColor() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

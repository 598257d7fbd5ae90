/*
 * Singleton accessor whose c() yields "getArrayOptString"; every other method is inherited
 * unchanged from ArrayOptStringGetter.
 */
package pdf.accessor;

public final class GetArrayOptString extends ArrayOptStringGetter {
    public static final GetArrayOptString instance = new GetArrayOptString();
    public static final String lookupName = "getArrayOptString";

    public GetArrayOptString() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

/*
 * Singleton accessor whose c() yields "getArrayOptBoolean"; every other method is inherited
 * unchanged from ArrayOptBooleanGetter.
 */
package pdf.accessor;

public final class GetArrayOptBoolean extends ArrayOptBooleanGetter {
    public static final GetArrayOptBoolean instance = new GetArrayOptBoolean();
    public static final String lookupName = "getArrayOptBoolean";

    public GetArrayOptBoolean() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

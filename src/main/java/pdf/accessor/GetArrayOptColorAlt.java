/*
 * Singleton accessor on ArrayOptColorAltGetter whose c() returns "getArrayOptColor", the same name
 * GetArrayOptColor reports over ArrayOptColorGetter.
 */
package pdf.accessor;

public final class GetArrayOptColorAlt extends ArrayOptColorAltGetter {
    public static final GetArrayOptColorAlt instance = new GetArrayOptColorAlt();
    public static final String lookupName = "getArrayOptColor";

    public GetArrayOptColorAlt() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

/*
 * Singleton accessor whose c() yields "getDictUrl"; every other method is inherited from
 * DictUrlGetter.
 */
package pdf.accessor;

public final class GetDictUrl extends DictUrlGetter {
    public static final GetDictUrl instance = new GetDictUrl();
    public static final String lookupName = "getDictUrl";

    public GetDictUrl() {
    }

    @Override
    public final String c() {
        return lookupName;
    }
}

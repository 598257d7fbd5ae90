/*
 * Singleton StoredValueGetter typed to org.json JSONObject; c() returns "getStoredDictValue" and
 * d() returns the pj.d_2.DICT constant held in valueType. GetStoredArrayValue mirrors it with
 * JSONArray and ARRAY.
 */
package pdf.accessor;

import org.json.JSONObject;

public final class GetStoredDictValue extends StoredValueGetter<JSONObject> {
    public static final GetStoredDictValue instance = new GetStoredDictValue();
    public static final String lookupName = "getStoredDictValue";
    public static final pj.d_2 valueType = pj.d_2.DICT;

    public GetStoredDictValue() {
    }

    @Override
    public final String c() {
        return lookupName;
    }

    @Override
    public final pj.d_2 d() {
        return valueType;
    }
}

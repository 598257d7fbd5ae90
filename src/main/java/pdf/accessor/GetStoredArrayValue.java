/*
 * Singleton StoredValueGetter typed to org.json JSONArray; c() returns "getStoredArrayValue" and
 * d() returns the pj.d_2.ARRAY constant held in valueType. GetStoredDictValue mirrors it with
 * JSONObject and DICT.
 */
package pdf.accessor;

import org.json.JSONArray;

public final class GetStoredArrayValue extends StoredValueGetter<JSONArray> {
    public static final GetStoredArrayValue instance = new GetStoredArrayValue();
    public static final String lookupName = "getStoredArrayValue";
    public static final pj.d_2 valueType = pj.d_2.ARRAY;

    public GetStoredArrayValue() {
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

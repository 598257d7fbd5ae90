// Stand-in for PdfBox-Android's COSDictionary (obfuscated yg.d_2) as pdf/annotation uses it: d = the entries,
// M0 = setItem, O0 = setName, r0 = getDictionaryObject, n0 = getCOSName, j0 = getCOSDictionary, x0 = getFloat.
package yg;

import java.util.LinkedHashMap;
import java.util.Map;

public class d_2 extends b_2 {
    public final Map<j_2, b_2> d = new LinkedHashMap<>();

    public void M0(j_2 key, b_2 value) {
        if (value == null) {
            d.remove(key);
        } else {
            d.put(key, value);
        }
    }

    public void O0(j_2 key, String name) {
        M0(key, name == null ? null : new j_2(name));
    }

    public b_2 r0(j_2 key) {
        return d.get(key);
    }

    public j_2 n0(j_2 key) {
        b_2 value = d.get(key);
        return value instanceof j_2 ? (j_2) value : null;
    }

    public d_2 j0(j_2 key) {
        b_2 value = d.get(key);
        return value instanceof d_2 ? (d_2) value : null;
    }

    public float x0(j_2 key, float defaultValue) {
        b_2 value = d.get(key);
        return value instanceof l_2 ? ((l_2) value).a : defaultValue;
    }
}

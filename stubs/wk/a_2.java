// Stands for a DivKit raw json entry (obfuscated wk.a_2): data = its JSON object.
package wk;

import org.json.JSONObject;

public class a_2 {
    public JSONObject data;
}

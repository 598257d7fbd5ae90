// Stand-in for an outside ads-library response parser under the name al.AdResponseParser (parse(env, json)); compile-only shell.
package al;

import org.json.JSONException;
import org.json.JSONObject;

public class AdResponseParser {
    public AdResponse parse(Object environment, JSONObject json) throws JSONException {
        return new AdResponse();
    }
}

// Stand-in for Firebase Remote Config under its obfuscated name rc.f_2, as the SDK-internal code reaches it:
// b() = getInstance(). Fields b (ABT client), c (executor),
// d/e (activated/fetched config caches) and e(JSONArray) exist for the SDK-internal lambdas that read them;
// no fetch runs, so the caches hold no config.
package rc;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class f_2 extends FirebaseRemoteConfig {
    private static f_2 instance;

    public gb.b_2 b;
    public final Executor c = vl.a_2.a;
    public final com.google.firebase.remoteconfig.internal.a_2 d = new com.google.firebase.remoteconfig.internal.a_2();
    public final com.google.firebase.remoteconfig.internal.a_2 e = new com.google.firebase.remoteconfig.internal.a_2();

    /**
     * The first call builds a bare instance instead of the one the library's getInstance takes
     * from the default FirebaseApp, and nothing here sets its ABT client b.
     */
    public static synchronized f_2 b() {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }

    /** ABT experiments JSON array to a list of string maps. */
    public static List<Map<String, String>> e(JSONArray array) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Map<String, String> map = new HashMap<>();
            JSONObject object = array.getJSONObject(i);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
            list.add(map);
        }
        return list;
    }
}

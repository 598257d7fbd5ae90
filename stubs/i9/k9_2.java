// Stand-in for ML Kit's internal event logger (obfuscated i9.k9_2): i = last time each event was logged,
// e = the task giving the library version (never completes: no version files), g = the library name.
package i9;

import java.util.HashMap;
import java.util.Map;

public class k9_2 {
    public final Map<Object, Object> i = new HashMap<>();
    public final q9.y_2 e = new q9.y_2();
    public final String g = "text-recognition";
}

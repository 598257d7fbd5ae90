// Stand-in for Firebase's LazySet (obfuscated mb.q_2): providers queue in a until the set is
// resolved, then their values go into b (null until then). Compile-level.
package mb;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class q_2 {
    public final Set<Object> a = ConcurrentHashMap.newKeySet();
    public volatile Set<Object> b;
}

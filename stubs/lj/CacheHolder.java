// Stand-in for an outside-library cache holder (lj.CacheHolder: b = the cached entries) that the merged lambda
// app/async/DispatchRunnable clears; compile-only.
package lj;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheHolder {
    public final Map<Object, Object> b = new ConcurrentHashMap<>();
}

// Stand-in for the Facebook SDK's crash shield (q6.a_2; the Facebook SDK is not served): remembers the objects
// whose code threw, and reports them as crashing from then on, so guarded code skips them.
package q6;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class a_2 {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private a_2() {
    }

    /** Whether code of o threw before. */
    public static boolean b(Object o) {
        return o != null && crashing.contains(o);
    }

    /** Takes a throwable raised by code of o instead of letting it propagate. */
    public static void a(Object o, Throwable t) {
        if (o != null) {
            crashing.add(o);
        }
    }
}

// Stand-in for Firebase Crashlytics' CrashlyticsNativeComponentDeferredProxy (obfuscated pb.c_2): b = the
// native component once available. Compile-level.
package pb;

import java.util.concurrent.atomic.AtomicReference;

public class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}

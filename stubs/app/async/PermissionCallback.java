// Stand-in for ML Kit's model resource base (outside code) as the merged task lambdas in app/async see it:
// b counts its users, c says whether it is loaded; compile-only.
package app.async;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class PermissionCallback {
    public final AtomicInteger b = new AtomicInteger();
    public final AtomicBoolean c = new AtomicBoolean();
}

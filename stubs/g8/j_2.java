// Stand-in for a Google Mobile Ads internal (obfuscated g8.j_2, the signal generator: m = its context, E = attempt counter, D = done flag, E4() = retry); compile-only shell.
package g8;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class j_2 {
    public Object m;
    public final AtomicInteger E = new AtomicInteger();
    public final AtomicBoolean D = new AtomicBoolean();

    public void E4() {}
}

// Stand-in (compile-only) for a Facebook SDK Runnable that R8 placed under androidx.lifecycle (not lifecycle API): the
// task app/listeners/DispatchCallback2 hands to the Facebook executor with (kind, appId). The Facebook SDK is not served
// and its stand-ins are never initialised, so this task does nothing.
package androidx.lifecycle;

public final class u_2 implements Runnable {
    public final int kind;
    public final Object argument;

    public u_2(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
    }
}

// Stand-in for Google Analytics measurement's queued service call (named app.async.ServiceTask here): a
// runnable of one kind on the ServiceOwner with its payload. Compile-level: runs nothing.
package app.async;

public class ServiceTask implements Runnable {
    public final app.analytics.ServiceOwner owner;
    public final Object payload;
    public final int kind;
    public final boolean flag;

    public ServiceTask(app.analytics.ServiceOwner owner, Object payload, int kind, boolean flag) {
        this.owner = owner;
        this.payload = payload;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
    }
}

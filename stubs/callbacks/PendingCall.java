// Stand-in for an SDK-internal deferred call (named callbacks.PendingCall here): apply(value) hands the held value
// on. Compile-level.
package callbacks;

public class PendingCall {
    public Object value;

    public void apply(Object value) {
    }
}

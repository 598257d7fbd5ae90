// Stand-in for the ad SDK layout's two-way variable binding (DivKit-like two-way state, outside code) that
// app/internal/ObjectAdapter implements: Callback gets the new value and its change listener; compile-only.
package signal;

public final class Signal {
    private Signal() {
    }

    public interface Listener {
        void onChanged(Object value);
    }

    public interface Callback {
        void setValue(Object value);

        void setCheckedChangeListener(Listener listener);
    }
}

// Stand-in for the ad SDK layout's switch view (DivKit-like, outside code) that app/internal/ObjectAdapter binds
// a two-way value to: setChecked and its change listener; compile-only.
package ui;

import signal.Signal;

public class ActivityBase {
    public boolean checked;
    public Signal.Listener listener;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setOnCheckedChangeListener(Signal.Listener listener) {
        this.listener = listener;
    }
}

/*
 * Adapts a Kotlin no-argument function to java.util.Timer: run() invokes the stored callback each
 * time the task fires.
 */
package app.timer;

import java.util.TimerTask;

import kotlin.jvm.functions.Function0;

public final class CallbackTask extends TimerTask {
    public final Function0 callback;

    @Override
    public final void run() {
        this.callback.invoke();
    }

    public CallbackTask(Function0 callback) {
        super();
        this.callback = callback;
    }
}

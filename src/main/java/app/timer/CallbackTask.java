package app.timer;

import java.util.TimerTask;

import km.a_2;

public final class CallbackTask extends TimerTask {
    public final a_2 callback;

    @Override
    public final void run() {
        // This runs on the owning Timer's thread; an exception from invoke propagates out of run.
        this.callback.invoke();
    }

    public CallbackTask(a_2 callback) {
        super();
        this.callback = callback;
    }
}

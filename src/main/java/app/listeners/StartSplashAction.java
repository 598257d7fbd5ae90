/*
 * Switches MainActivity from its pending timeout task to the progress countdown.
 */
package app.listeners;

import functions.Callback;

import com.zenlavo.bradera.camscanner.MainActivity;

public final class StartSplashAction implements Callback {
    public final MainActivity activity;

    public StartSplashAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Removing timeoutTask first keeps it from firing alongside the countdown; null is
        // returned because the callback has no result.
        activity.uiHandler.removeCallbacks(activity.timeoutTask);
        ProgressCountDownTimer progressCountDownTimer = new ProgressCountDownTimer(activity);
        progressCountDownTimer.start();
        return null;
    }
}

/*
 * Fills MainActivity's progress bar from 0 to 100 over three seconds in 20 ms ticks, then marks
 * the activity paused, sets the bar to 100 and calls startNextScreen.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.zenlavo.bradera.camscanner.MainActivity;

public final class ProgressCountDownTimer extends CountDownTimer {
    public final MainActivity activity;

    public ProgressCountDownTimer(MainActivity mainActivity) {
        super(3000, 20);
        this.activity = mainActivity;
    }

    @Override
    public final void onFinish() {
        MainActivity mainActivity = this.activity;
        mainActivity.paused = true;
        mainActivity.progressBar.setProgress(100);
        mainActivity.startNextScreen();
    }

    @Override
    public final void onTick(long j) {
        // Elapsed percent: with 1500 ms left, 100*(3000-1500)/3000 = 50. Multiplying before
        // dividing avoids integer truncation to 0.
        this.activity.progressBar.setProgress((int) ((100 * (3000 - j)) / 3000));
    }
}

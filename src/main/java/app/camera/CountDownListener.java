/*
 * Counts the latch down once when the task completes, whether it succeeds or not, so a thread
 * waiting on the latch resumes after the task ends.
 */
package app.camera;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class CountDownListener implements OnCompleteListener<Void> {
    public final CountDownLatch latch;

    public CountDownListener(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        this.latch.countDown();
    }
}

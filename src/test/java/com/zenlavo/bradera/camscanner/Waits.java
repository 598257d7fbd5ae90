/*
 * Polls a condition against the Robolectric main looper for the job tests and fails the test when
 * it never holds.
 */
package com.zenlavo.bradera.camscanner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** The job tests' wait: background work posts back to the main looper, so it is idled until the check holds. */
final class Waits {
    private Waits() {
    }

    /**
     * Idles the main looper until the check holds, for at most about 60 s (OCR on a loaded machine), and asserts it.
     * The check runs no more once it holds, so it may take what it finds (a started intent).
     */
    static void waitFor(BooleanSupplier check) throws InterruptedException {
        boolean met = false;
        // Each round idles, checks, then sleeps 10 ms only on a miss, letting background threads
        // progress; 6000 misses end the loop and the assert fails.
        for (int i = 0; i < 6000 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            met = check.getAsBoolean();
            Thread.sleep(met ? 0 : 10);
        }
        assertTrue(met);
    }
}

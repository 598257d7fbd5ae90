// Stand-in for a Google Mobile Ads internal holder (outside code, R8-merged under this name) of the per-thread
// run queue that the merged runnables in app/async use: c holds each worker thread's queue of pending blocks.
package app.async;

import java.util.Deque;

public final class SettingsClickListener {
    public static final ThreadLocal<Deque<Runnable>> c = new ThreadLocal<>();

    private SettingsClickListener() {
    }
}

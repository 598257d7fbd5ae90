// Stand-in for ML Kit's main-thread handler holder (outside code) that app/async/MainThreadExecutor posts
// through: a() the shared holder, a its main-looper Handler.
package app.async;

import android.os.Handler;
import android.os.Looper;

public final class HandlerHolder {
    private static final HandlerHolder INSTANCE = new HandlerHolder();

    public final Handler a = new Handler(Looper.getMainLooper());

    public static HandlerHolder a() {
        return INSTANCE;
    }
}

// Stand-in for Google Mobile Ads' utility holder (obfuscated z7.z0_2: l = the main-thread handler) used by
// app/async/TaskRunnable.
package z7;

import android.os.Handler;
import android.os.Looper;

public class z0_2 {
    public static final Handler l = new Handler(Looper.getMainLooper());
}

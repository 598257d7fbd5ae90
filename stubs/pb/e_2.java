// Stand-in for Firebase Crashlytics' Logger (obfuscated pb.e_2): a = the shared logger; b(msg) = debug,
// d(msg, error) = warning. Writes to android.util.Log under "FirebaseCrashlytics".
package pb;

import android.util.Log;

public class e_2 {
    public static final e_2 a = new e_2();

    public void b(String message) {
        // Unlike Crashlytics' Logger, this logs without checking the level.
        Log.d("FirebaseCrashlytics", message);
    }

    public void d(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}

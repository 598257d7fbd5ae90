// Stands for androidx.activity.result.ActivityResultCallback (served, activity 1.2.4) under its obfuscated name g.b_2,
// implemented by the app's merged dispatch classes with b(result) = onActivityResult(result). Extends the raw type
// because one class serves launchers of several contracts (ActivityResult, Boolean).
package g;

import androidx.activity.result.ActivityResultCallback;

@SuppressWarnings({"rawtypes", "unchecked"})
public interface b_2 extends ActivityResultCallback {
    void b(Object result);

    @Override
    default void onActivityResult(Object result) {
        b(result);
    }
}

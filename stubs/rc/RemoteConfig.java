// Invented name for Firebase Remote Config (FirebaseRemoteConfig.getInstance()): hands on to the one
// stand-in instance, rc.f_2.b().
package rc;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfig {
    public static FirebaseRemoteConfig getInstance() {
        return f_2.b();
    }
}

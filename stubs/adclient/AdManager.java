// Stand-in for Google Mobile Ads' remote ad manager interface (named adclient.AdManager here): pause() is a binder
// call. Compile-level.
package adclient;

import android.os.RemoteException;

public interface AdManager {
    void pause() throws RemoteException;
}

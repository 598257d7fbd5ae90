// Stand-in for Google Mobile Ads' remote ad listener (named adclient.AdListenerCallback here):
// onAdFailedToLoad(code) is a binder call. Compile-level.
package adclient;

import android.os.RemoteException;

public interface AdListenerCallback {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}

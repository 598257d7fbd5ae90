// Stand-in for Google Analytics measurement's service interface (obfuscated app.analytics.r0_2):
// t1(metadata) = send consent settings, N3(metadata) = reset data. Compile-level.
package app.analytics;

import android.os.RemoteException;

public interface r0_2 {
    void t1(a5_2 metadata) throws RemoteException;

    void N3(a5_2 metadata) throws RemoteException;
}

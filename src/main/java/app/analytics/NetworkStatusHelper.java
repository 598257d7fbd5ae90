/*
 * Reports whether a network is connected, using the host MeasurementApp's context to reach the
 * connectivity system service.
 */
package app.analytics;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStatusHelper extends BaseComponent {

    public NetworkStatusHelper(ServiceRegistry serviceRegistry) {
        super(serviceRegistry);
    }

    @Override
    public final void onInitialize() {
    }

    public final boolean isNetworkConnected() {
        // This must pass before the host context is used.
        checkInitialized();
        NetworkInfo networkInfo;
        Object systemService =
                ((MeasurementApp) this.host).context.getSystemService("connectivity");
        // The result is false when the service is missing or no network is active. It is also
        // false when getActiveNetworkInfo throws SecurityException, which the catch below maps to
        // null.
        if (systemService != null) {
            try {
                networkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();
            } catch (SecurityException unused) {
                networkInfo = null;
            }
            return networkInfo != null && networkInfo.isConnected();
        }
        return false;
    }
}

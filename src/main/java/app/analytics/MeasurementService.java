/*
 * Binder interface of the measurement service. ServiceStub decodes incoming transactions and calls
 * these methods, each tied to a transaction code. UserPropertyFetcher calls getUserProperties on a
 * connected instance.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService extends IInterface {
    void clearAppData(RequestMetadata metadata);

    void setDefaultEventParams(Bundle bundle, RequestMetadata metadata);

    /**
     * Transaction code 9; the returned bytes are written back to the caller with writeByteArray.
     */
    byte[] getEventBytes(EventParcel eventParcel, String appId);

    void logEvent(
            EventParcel
                    eventParcel,
            RequestMetadata requestMetadata);

    /**
     * Code 15; ServiceStub reads the three strings first and the flag last, then passes the flag
     * first here.
     */
    List getUserPropertiesFiltered(boolean includeInternal, String appId, String origin, String name);

    void recordAppOpen(RequestMetadata metadata);

    String getAppInstanceId(RequestMetadata metadata);

    List getConditionalUserPropertiesForApp(String origin, String name, RequestMetadata requestMetadata) throws android.os.RemoteException;

    void setConditionalUserProperty(
            ConditionalProperty conditionalProperty, RequestMetadata requestMetadata);

    List getConditionalUserProperties(String appId, String origin, String name);

    void initializeApp(RequestMetadata metadata);

    void setConditionalTimeout(long timestamp, String appId, String origin, String name);

    void setUserProperty(
            UserProperty userProperty,
            RequestMetadata requestMetadata);

    /**
     * Code 14; the returned list goes back through writeTypedList.
     */
    List getUserProperties(String appId, String origin, boolean includeInternal, RequestMetadata requestMetadata) throws RemoteException;

    void resetAnalyticsData(RequestMetadata metadata);
}

/*
 * Server side of the measurement binder interface. E receives a transaction code with its data and
 * reply parcels, reads the arguments in the exact order the caller wrote them, calls the matching
 * method on this object cast to ServiceOwner, and writes any result. Most codes map one-to-one to
 * MeasurementService methods. Codes 5, 7 and 13 do their work inline, either by queuing a task
 * with runAsync or by blocking on the task executor. An unknown code makes E return false.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;

import app.async.ServiceTask;
import app.tasks.AppInstanceTask;

import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Every case casts this to ServiceOwner, so a concrete subclass that is not a ServiceOwner would
 * throw ClassCastException on any handled code.
 */
public abstract class ServiceStub extends i0_2 implements MeasurementService {
    @Override
    public final boolean E(int code, Parcel data, Parcel reply) {
        // Codes 3 and 8 have no case, so they fall to default like any other unknown code and E
        // returns false.
        switch (code) {
            case 1: {
                // Arguments must be read in the order the calling proxy wrote them, here the event
                // first and then the metadata. Reading in another order would decode the parcel
                // bytes as the wrong types.
                EventParcel eventParcel = (EventParcel) j0_2.a(data, EventParcel.CREATOR);
                RequestMetadata requestMetadata = (RequestMetadata) j0_2.a(data, RequestMetadata.CREATOR);
                j0_2.b(data);
                ((ServiceOwner) this).logEvent(eventParcel, requestMetadata);
                // The no-exception marker is written before any result, so the caller's reply
                // reader finds it first; every handled case follows this order.
                reply.writeNoException();
                break;
            }
            case 2: {
                UserProperty userProperty = (UserProperty) j0_2.a(data, UserProperty.CREATOR);
                RequestMetadata requestMetadata = (RequestMetadata) j0_2.a(data, RequestMetadata.CREATOR);
                j0_2.b(data);
                ((ServiceOwner) this).setUserProperty(userProperty, requestMetadata);
                reply.writeNoException();
                break;
            }
            case 4: {
                RequestMetadata requestMetadata = (RequestMetadata) j0_2.a(data, RequestMetadata.CREATOR);
                j0_2.b(data);
                ((ServiceOwner) this).initializeApp(requestMetadata);
                reply.writeNoException();
                break;
            }
            case 5: {
                // Code 5 calls no MeasurementService method directly. It registers the app named
                // by the first string and queues the work with runAsync, so the reply only
                // confirms the request was accepted, not that the event was processed.
                EventParcel eventParcel = (EventParcel) j0_2.a(data, EventParcel.CREATOR);
                String packageName1 = data.readString();
                String packageName2 = data.readString();
                j0_2.b(data);
                ServiceOwner serviceOwner = (ServiceOwner) this;
                s8.n_2.i(eventParcel);
                s8.n_2.e(packageName1);
                serviceOwner.ensureAppRegistered(packageName1, true);
                serviceOwner.runAsync(
                        new com.google.android.gms.internal.ads.t_2(serviceOwner, eventParcel, packageName1, 2));
                reply.writeNoException();
                break;
            }
            case 6: {
                RequestMetadata requestMetadata = (RequestMetadata) j0_2.a(data, RequestMetadata.CREATOR);
                j0_2.b(data);
                ((ServiceOwner) this).clearAppData(requestMetadata);
                reply.writeNoException();
                break;
            }
            case 7: {
                // Code 7 blocks this binder thread until the AppInstanceTask submitted to the task
                // executor finishes, then converts each raw property into a UserProperty.
                RequestMetadata appMetadata = (RequestMetadata) j0_2.a(data, RequestMetadata.CREATOR);
                // Any non-zero int reads as true; for example, both 1 and -1 mean includeInternal.
                boolean includeInternal = data.readInt() != 0;
                j0_2.b(data);
                ServiceOwner serviceOwner = (ServiceOwner) this;
                serviceOwner.validateMetadata(appMetadata);
                // validateMetadata runs before appId is read, and the same id is passed to the
                // task and used in the failure log.
                String appId = appMetadata.appId;
                s8.n_2.i(appId);
                // Stays null if the task fails. Parcel.writeTypedList(null) then writes a
                // null-list marker, so the caller receives a null list rather than an empty one.
                ArrayList<UserProperty> arrayList = null;
                try {
                    List query = (List)
                            serviceOwner
                                    .registry
                                    .taskExecutor()
                                    .submit(new AppInstanceTask(serviceOwner, appId))
                                    .get();
                    arrayList = new ArrayList<UserProperty>(query.size());
                    for (RawUserProperty rawUserProperty : (List<RawUserProperty>) query) {
                        // Reserved names are kept only when includeInternal is true. With
                        // includeInternal false, a property whose name EventUtils.isReservedName
                        // accepts is dropped and the rest are returned.
                        if (includeInternal || !EventUtils.isReservedName(rawUserProperty.name))
                            arrayList.add(new UserProperty(rawUserProperty));
                    }
                } catch (InterruptedException | ExecutionException e) {
                    serviceOwner
                            .registry
                            .logger()
                            .error
                            .logWithArgs(Logger.entryFor(appId), "Failed to get user properties. appId", e);
                }
                reply.writeNoException();
                reply.writeTypedList(arrayList);
                break;
            }
            case 9: {
                EventParcel eventParcel = (EventParcel) j0_2.a(data, EventParcel.CREATOR);
                String appId = data.readString();
                j0_2.b(data);
                // Code 9 returns raw bytes, written with writeByteArray after the no-exception
                // marker.
                byte[] eventBytes = ((ServiceOwner) this).getEventBytes(eventParcel, appId);
                reply.writeNoException();
                reply.writeByteArray(eventBytes);
                break;
            }
            case 10: {
                // Code 10 reads a long and then three strings, matching setConditionalTimeout's
                // parameter order.
                long readLong = data.readLong();
                String packageName1 = data.readString();
                String packageName2 = data.readString();
                String packageName3 = data.readString();
                j0_2.b(data);
                ((ServiceOwner) this)
                        .setConditionalTimeout(readLong, packageName1, packageName2, packageName3);
                reply.writeNoException();
                break;
            }
            case 11: {
                RequestMetadata requestMetadata = (RequestMetadata) j0_2.a(data, RequestMetadata.CREATOR);
                j0_2.b(data);
                // Code 11 replies with a single string, which may be null.
                String appInstanceId = ((ServiceOwner) this).getAppInstanceId(requestMetadata);
                reply.writeNoException();
                reply.writeString(appInstanceId);
                break;
            }
            case 12: {
                ConditionalProperty conditionalProperty =
                        (ConditionalProperty) j0_2.a(data, ConditionalProperty.CREATOR);
                RequestMetadata requestMetadata = (RequestMetadata) j0_2.a(data, RequestMetadata.CREATOR);
                j0_2.b(data);
                ((ServiceOwner) this).setConditionalUserProperty(conditionalProperty, requestMetadata);
                reply.writeNoException();
                break;
            }
            case 13: {
                // Code 13 takes no request metadata, unlike code 12. It registers the property's
                // app id and queues a ServiceTask holding a new ConditionalProperty built from the
                // received one. The queued work therefore has its own instance, not the object
                // decoded here.
                ConditionalProperty conditionalProperty =
                        (ConditionalProperty) j0_2.a(data, ConditionalProperty.CREATOR);
                j0_2.b(data);
                ServiceOwner serviceOwner = (ServiceOwner) this;
                s8.n_2.i(conditionalProperty);
                s8.n_2.i(conditionalProperty.value);
                s8.n_2.e(conditionalProperty.appId);
                serviceOwner.ensureAppRegistered(conditionalProperty.appId, true);
                serviceOwner.runAsync(
                        new ServiceTask(
                                serviceOwner, new ConditionalProperty(conditionalProperty), 8, false));
                reply.writeNoException();
                break;
            }
            case 14: {
                // Code 14 reads two strings, then an int read as a boolean, then the metadata.
                String packageName1 = data.readString();
                String packageName2 = data.readString();
                boolean flag = data.readInt() != 0;
                RequestMetadata requestMetadata = (RequestMetadata) j0_2.a(data, RequestMetadata.CREATOR);
                j0_2.b(data);
                List<UserProperty> userProperties =
                        ((ServiceOwner) this)
                                .getUserProperties(
                                        packageName1,
                                        packageName2,
                                        flag,
                                        requestMetadata);
                reply.writeNoException();
                reply.writeTypedList(userProperties);
                break;
            }
            case 15: {
                String packageName1 = data.readString();
                String packageName2 = data.readString();
                String packageName3 = data.readString();
                // The flag comes last in the parcel but first in getUserPropertiesFiltered's
                // parameters.
                boolean flag = data.readInt() != 0;
                j0_2.b(data);
                List userPropertiesFiltered =
                        ((ServiceOwner) this)
                                .getUserPropertiesFiltered(flag, packageName1, packageName2, packageName3);
                reply.writeNoException();
                reply.writeTypedList(userPropertiesFiltered);
                break;
            }
            case 16: {
                String packageName = data.readString();
                String origin = data.readString();
                RequestMetadata requestMetadata = (RequestMetadata) j0_2.a(data, RequestMetadata.CREATOR);
                j0_2.b(data);
                List conditionalProperties =
                        ((ServiceOwner) this)
                                .getConditionalUserPropertiesForApp(packageName, origin, requestMetadata);
                reply.writeNoException();
                reply.writeTypedList(conditionalProperties);
                break;
            }
            case 17: {
                String packageName = data.readString();
                String origin = data.readString();
                String name = data.readString();
                j0_2.b(data);
                List conditionalProperties =
                        ((ServiceOwner) this).getConditionalUserProperties(packageName, origin, name);
                reply.writeNoException();
                reply.writeTypedList(conditionalProperties);
                break;
            }
            case 18: {
                RequestMetadata requestMetadata = (RequestMetadata) j0_2.a(data, RequestMetadata.CREATOR);
                j0_2.b(data);
                ((ServiceOwner) this).resetAnalyticsData(requestMetadata);
                reply.writeNoException();
                break;
            }
            case 19: {
                // Code 19 decodes the default parameters with Bundle.CREATOR before reading the
                // metadata.
                Bundle bundle = (Bundle) j0_2.a(data, Bundle.CREATOR);
                RequestMetadata requestMetadata = (RequestMetadata) j0_2.a(data, RequestMetadata.CREATOR);
                j0_2.b(data);
                ((ServiceOwner) this).setDefaultEventParams(bundle, requestMetadata);
                reply.writeNoException();
                break;
            }
            case 20: {
                RequestMetadata requestMetadata = (RequestMetadata) j0_2.a(data, RequestMetadata.CREATOR);
                j0_2.b(data);
                ((ServiceOwner) this).recordAppOpen(requestMetadata);
                reply.writeNoException();
                break;
            }
            default:
                // Returning false reports the code as not handled to whatever invoked E.
                return false;
        }
        return true;
    }

    /**
     * The descriptor string is passed to the superclass constructor unchanged.
     */
    public ServiceStub(String descriptor) {
        super(descriptor);
    }
}

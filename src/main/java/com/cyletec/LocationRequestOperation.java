/*
 * Sends a PendingIntent-based location call to a remote location service over Binder, acting as a
 * two-argument consumer that receives a service client and a result listener. The operation type
 * fixed at construction picks the path. Type 0 writes the intent and a status-callback binder in
 * one transaction. Any other type checks a service feature first, then sends either a wrapped
 * request with a status callback or a legacy update parcelable that carries its own callback.
 */
package com.cyletec;

import android.app.PendingIntent;
import android.os.Parcel;

import com.google.android.gms.internal.location.zzee;
import com.google.android.gms.internal.location.zzei;

public final class LocationRequestOperation implements PairConsumer {
    public final int operationType;
    public final PendingIntent pendingIntent;

    public LocationRequestOperation(PendingIntent pendingIntent, int i) {
        this.operationType = i;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Only 0 takes the first path; every other value, negative ones included, falls to the
        // feature-checked path.
        switch (this.operationType) {
            case 0:
                RemoteServiceClient remoteServiceClient = (RemoteServiceClient) obj;
                ResultListener2 resultListener2 = (ResultListener2) obj2;
                // The listener is wrapped with code 11 and then in a binder, so the service can
                // report the status back across processes.
                TaskResultCallback resultCallback = new TaskResultCallback(resultListener2, 11);
                StatusCallbackBinder callbackBinder = new StatusCallbackBinder(resultCallback);
                PendingIntent pendingIntent = this.pendingIntent;
                RemoteBinderProxy proxy = (LocationServiceProxy) ((BaseServiceClient) remoteServiceClient).getService();
                Parcel data = proxy.obtainParcel();
                // The intent is written before the callback binder, and the remote side reads them
                // in that same order.
                ParcelHelper.writeParcelable(data, pendingIntent);
                data.writeStrongBinder(callbackBinder);
                proxy.transact(data, 73);
                return;
            default:
                LocationServiceClient locationServiceClient = (LocationServiceClient) obj;
                ResultListener2 listener = (ResultListener2) obj2;
                // Newer services accept the request directly; older ones need the legacy update call.
                if (locationServiceClient.supportsFeature(CoreUtils.LOCATION_UPDATES_WITH_CALLBACK)) {
                    PendingIntent pendingIntent2 = this.pendingIntent;
                    RemoteBinderProxy proxy2 = (LocationServiceProxy) locationServiceClient.getService();
                    // Type 3 and the intent are the only values set; the other slots stay null.
                    zzee request = new zzee(3, null, null, pendingIntent2, null);
                    StatusResultCallback statusCallback = new StatusResultCallback(null, listener);
                    Parcel data2 = proxy2.obtainParcel();
                    ParcelHelper.writeParcelable(data2, request);
                    data2.writeStrongBinder(statusCallback);
                    // The status callback goes as a separate strong binder after the request,
                    // under transaction 89.
                    proxy2.transact(data2, 89);
                    return;
                }
                PendingIntent pendingIntent3 = this.pendingIntent;
                RemoteBinderProxy proxy3 = (LocationServiceProxy) locationServiceClient.getService();
                FusedLocationCallback fusedLocationCallback = new FusedLocationCallback(null, listener);
                // In this path the callback travels inside the parcelable rather than as a
                // separate binder, so no writeStrongBinder follows.
                zzei locationUpdate = new zzei(2, null, null, null, pendingIntent3, fusedLocationCallback, null);
                Parcel data3 = proxy3.obtainParcel();
                ParcelHelper.writeParcelable(data3, locationUpdate);
                proxy3.transact(data3, 59);
                return;
        }
    }
}

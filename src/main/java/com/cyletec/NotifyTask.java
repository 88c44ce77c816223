/*
 * Holds one notification request and sends it through a binder to a notification side channel
 * service as a one-way transaction.
 */
package com.cyletec;

import android.app.Notification;
import android.os.Parcel;
import android.os.RemoteException;

public final class NotifyTask {
    public final String packageName;
    public final int id;
    public final Notification notification;

    public NotifyTask(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }

    /**
     * The service must be a SideChannelProxy, or the cast throws. The parcel carries the interface
     * token, package name, id, a null tag and the notification, in that order, and the receiver
     * has to read them in the same order.
     */
    public final void execute(NotificationSideChannel service) throws RemoteException {
        String str = this.packageName;
        int i = this.id;
        Notification notification = this.notification;
        SideChannelProxy proxy = (SideChannelProxy) service;
        // getClass() only forces a NullPointerException when the service is null.
        proxy.getClass();
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
            obtain.writeString(str);
            obtain.writeInt(i);
            obtain.writeString(null);
            obtain.writeTypedObject(notification, 0);
            // Transaction code 1 is sent with flag 1, which is IBinder.FLAG_ONEWAY, so no reply
            // parcel is passed or read.
            proxy.remote.transact(1, obtain, null, 1);
        } finally {
            // Recycling in finally returns the pooled parcel even when transact throws
            // RemoteException.
            obtain.recycle();
        }
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.finish(new StringBuilder("NotifyTask[packageName:").append(this.packageName).append(", id:"), this.id, ", tag:null]");
    }
}

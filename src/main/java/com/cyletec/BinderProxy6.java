/*
 * Wraps a remote IBinder as a RemoteService; asBinder hands back the same binder that was given to
 * the constructor.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.IInterface;

/** A {@link RemoteService} proxy implementation. */
final class RemoteServiceProxy implements RemoteService, IInterface {

    public final IBinder binder;

    public RemoteServiceProxy(IBinder remote) {
        this.binder = remote;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}

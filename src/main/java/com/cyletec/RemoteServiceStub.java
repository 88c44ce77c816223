package com.cyletec;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a binder into a RemoteService: the local object when the binder lives in this process.
 */
public final class RemoteServiceStub {
    public static final String DESCRIPTOR = "com.cyletec.RemoteService";

    private RemoteServiceStub() {
    }

    public static RemoteService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof RemoteService ? (RemoteService) local : null;
    }
}

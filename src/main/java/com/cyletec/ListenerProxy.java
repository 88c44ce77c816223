/*
 * Binder proxy whose registerListener writes the listener's interface into a fresh parcel and
 * sends it through the base class as transaction code 1.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.Parcel;

public final class ListenerProxy extends AidlProxyBase implements ListenerRegistry {
    public ListenerProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void registerListener(RegistrationListener listener) {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeInterface(parcel, listener);
        sendTransaction(parcel, 1);
    }
}

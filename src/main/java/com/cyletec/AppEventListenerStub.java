/*
 * Receives app events over Binder. dispatchTransaction accepts only transaction code 1: it reads
 * two strings from the request in the order they were written and checks that the request was
 * fully read. It then passes the strings through sendResult to the AppEventHandler and writes an
 * empty success reply.
 */
package com.cyletec;

import android.os.Parcel;

public final class AppEventListenerStub extends BinderStub implements ResultCallback3 {
    public final AppEventHandler listener;

    public AppEventListenerStub(AppEventHandler adListener) {
        // The descriptor string identifies the interface this stub answers for, so it must match
        // the caller's.
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
        this.listener = adListener;
    }

    public final void sendResult(String string, String string2) {

        this.listener.onAppEvent(string, string2);
    }

    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Any other code returns false, which reports the transaction as unhandled.
        if (i != 1) {
            return false;
        }
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        ParcelHelper.ensureFullyRead(parcel);
        sendResult(readString, readString2);
        parcel2.writeNoException();
        return true;
    }

    public static final int INTERFACE_CODE;

    static {
        INTERFACE_CODE = 0;
    }
}

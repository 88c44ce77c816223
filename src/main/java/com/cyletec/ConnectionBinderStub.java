/*
 * Binder stub whose listener hooks, onClose and onErrorCode, ignore their calls, and whose
 * transaction dispatch only acknowledges codes 1 and 2.
 */
package com.cyletec;

import android.os.Parcel;

public final class ConnectionBinderStub extends BinderStub implements AdEventListener2 {
    @Override
    public final void onClose() {
    }

    @Override
    public final void onErrorCode(int error) {
    }

    // Codes 1 and 2 are acknowledged without further handling; other codes are not handled.
    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            // Code 2 carries one int, which is read and discarded, and the parcel must then be
            // fully consumed. Code 1 reads nothing.
            in.readInt();
            ParcelUtils.enforceNoDataAvail(in);
        }
        out.writeNoException();
        return true;
    }

    public ConnectionBinderStub(String descriptor) {
        super(descriptor);
    }
}

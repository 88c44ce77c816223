/*
 * Binder stub registered under a fixed interface descriptor that accepts incoming transactions and
 * discards their contents. onTransact reads each known code's arguments to consume the parcel,
 * calls ParcelChecks.ensureFullyRead, then writes a no-exception reply. The ServiceCallbacks
 * methods are all empty, so a call has no effect beyond being acknowledged.
 */
package com.cyletec;

import android.os.Parcel;

public final class GassClearcutStub extends BinderStub implements ServiceCallbacks {
    @Override
    public final void onCode(int i) {
    }

    @Override
    public final void onData(byte[] bArr) {
    }

    @Override
    public final void onEvent(ResultCode resultCode, String str) {
    }

    @Override
    public final void onProgress(int i) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    public GassClearcutStub() {
        super("com.google.android.gms.gass.internal.clearcut.IGassClearcut");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Codes 2 through 8 are acknowledged, and code 3 carries no arguments. Any other code
        // returns false, reporting the transaction as unhandled, and no reply is written.
        switch (i) {
            case 2:
                // Values are read only to move past them and are then dropped. This leaves the
                // parcel at its end before ensureFullyRead checks it.
                ResultCode.fromBinder(parcel.readStrongBinder());
                parcel.readString();
                ParcelChecks.ensureFullyRead(parcel);
                break;
            case 3:
                break;
            case 4:
                parcel.createIntArray();
                ParcelChecks.ensureFullyRead(parcel);
                break;
            case 5:
                parcel.createByteArray();
                ParcelChecks.ensureFullyRead(parcel);
                break;
            case 6:
                parcel.readInt();
                ParcelChecks.ensureFullyRead(parcel);
                break;
            case 7:
                parcel.readInt();
                ParcelChecks.ensureFullyRead(parcel);
                break;
            case 8:
                ResultCode.fromBinder(parcel.readStrongBinder());
                parcel.readString();
                parcel.readString();
                ParcelChecks.ensureFullyRead(parcel);
                break;
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}

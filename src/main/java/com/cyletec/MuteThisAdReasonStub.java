/*
 * Binder stub that carries a mute-reason id and text under a fixed interface descriptor and
 * answers remote transactions with those strings. asInterface turns an IBinder into a
 * MuteThisAdReason: the local object when one is registered for the descriptor, otherwise an
 * InterfaceProxy.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class MuteThisAdReasonStub extends BinderStub implements MuteThisAdReason {
    public final String reasonId;
    public final String reasonText;

    public MuteThisAdReasonStub(String reasonId, String reasonText) {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        this.reasonId = reasonId;
        this.reasonText = reasonText;
    }

    /**
     * A null binder yields null. queryLocalInterface finds the object only when the binder lives
     * in this process, which avoids a proxy.
     */
    public static MuteThisAdReason asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        if (localInterface instanceof MuteThisAdReason) {
            return (MuteThisAdReason) localInterface;
        }
        return new InterfaceProxy(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason", 3);
    }

    @Override
    public final String getReasonId() {
        return this.reasonId;
    }

    @Override
    public final String getReasonText() {
        return this.reasonText;
    }

    // Transaction 1 returns the reason id, transaction 2 the reason text.
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            // writeNoException comes before the payload because the reading side checks the
            // exception header first.
            reply.writeNoException();
            reply.writeString(this.reasonId);
            return true;
        }
        // Any code other than 1 or 2 returns false and leaves reply untouched.
        if (code != 2) {
            return false;
        }
        reply.writeNoException();
        reply.writeString(this.reasonText);
        return true;
    }
}

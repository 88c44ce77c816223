/*
 * Abstract Binder stub for the IAdLoadCallback interface that turns incoming transactions into
 * AdLoadCallback calls for subclasses: code 1 calls onAdLoaded, and code 2 reads a zze error
 * parcelable and passes it to onAdFailedToLoad.
 */
package com.cyletec;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public abstract class AdLoadCallbackStub
extends BinderStub
implements AdLoadCallback {
    public AdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    public final boolean dispatchTransact(int transactCode, Parcel data, Parcel reply) {
        switch (transactCode) {
            case 1: {
                this.onAdLoaded();
                break;
            }
            case 2: {
                zze error = (zze) ParcelHelper.readParcelable(data, zze.CREATOR);
                // The parcel must hold nothing after the error, so the check runs before the
                // callback is invoked.
                ParcelHelper.enforceNoDataAvail(data);
                this.onAdFailedToLoad(error);
                break;
            }
            // Unknown codes return false without touching reply; only handled codes get
            // writeNoException.
            default: {
                return false;
            }
        }
        reply.writeNoException();
        return true;
    }
}

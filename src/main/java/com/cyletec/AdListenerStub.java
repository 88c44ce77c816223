/*
 * Decodes binder transaction codes into AdListener3 callbacks, which subclasses implement. Codes 2
 * and 8 first read an int or a typed error object from the parcel; the other handled codes take no
 * arguments. Any code outside 1 to 9 returns false without writing a reply.
 */
package com.cyletec;

import android.os.Parcel;

public abstract class AdListenerStub extends BinderStub implements AdListener3 {
    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override // com.cyletec.BinderStub
    public final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 1:
                onAdClosed();
                break;
            case 2:
                int readInt = parcel.readInt();
                ParcelHelper.ensureConsumed(parcel);
                onAdFailedToLoadCode(readInt);
                break;
            case 3:
                // Code 3 is accepted as a no-op: nothing is called, but the reply still gets its
                // no-exception header and true is returned.
                break;
            case 4:
                onAdLoaded();
                break;
            case 5:
                onAdOpened();
                break;
            case 6:
                onAdClicked();
                break;
            case 7:
                onAdImpression();
                break;
            case 8:
                com.google.android.gms.ads.internal.client.zze error = (com.google.android.gms.ads.internal.client.zze) ParcelHelper.readTyped(parcel, com.google.android.gms.ads.internal.client.zze.CREATOR);
                ParcelHelper.ensureConsumed(parcel);
                onAdFailedWithError(error);
                break;
            case 9:
                onAdSwipeGestureClicked();
                break;
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}

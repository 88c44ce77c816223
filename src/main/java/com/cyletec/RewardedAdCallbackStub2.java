/*
 * Receives binder transactions for a rewarded-ad callback interface and turns each transaction
 * code into a call on one of the listener methods, reading any arguments from the incoming parcel.
 * Subclasses supply the listener methods, and the interface descriptor string is passed to
 * BinderStub.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class RewardedAdCallbackStub2 extends BinderStub implements AdEventListener4 {
    public RewardedAdCallbackStub2() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        RewardItemInterface rewardItem;
        switch (i) {
            case 1:
                onAdClosed();
                break;
            case 2:
                onAdOpened();
                break;
            case 3:
                // A null binder gives a null item. If the binder returns a local
                // RewardItemInterface, that object is used directly; otherwise a RewardItemProxy
                // wraps the binder.
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder == null) {
                    rewardItem = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                    rewardItem = queryLocalInterface instanceof RewardItemInterface ? (RewardItemInterface) queryLocalInterface : new RewardItemProxy(readStrongBinder);
                }
                ParcelHelper.checkFullyRead(parcel);
                onAdLoadedData(rewardItem);
                break;
            case 4:
                int readInt = parcel.readInt();
                ParcelHelper.checkFullyRead(parcel);
                onAdError(readInt);
                break;
            case 5:
                com.google.android.gms.ads.internal.client.zze errorParcel = (com.google.android.gms.ads.internal.client.zze) ParcelHelper.readTyped(parcel, com.google.android.gms.ads.internal.client.zze.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                onResponse(errorParcel);
                break;
            case 6:
                onAdClicked();
                break;
            case 7:
                onAdImpression();
                break;
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}

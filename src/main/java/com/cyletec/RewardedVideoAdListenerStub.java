/*
 * Receives binder transactions for a rewarded-video listener and turns each code from 1 to 13 into
 * a call on the matching abstract callback. Most codes first read a strong binder and wrap it with
 * ResultCode.asInterface. Some then read an int or a typed object, call
 * ParcelHelper.enforceNoDataAvail, run the callback and write a no-exception reply. Code 12 reads
 * only a Bundle, and an unknown code returns false without touching either parcel.
 */
package com.cyletec;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzccb;

public abstract class RewardedVideoAdListenerStub extends BinderStub implements AdServiceCallbacks {
    public RewardedVideoAdListenerStub() {
        // The base class gets the interface name that identifies which transactions this stub
        // answers.
        super("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    }

    @Override // com.cyletec.BinderStub
    public final boolean onTransact(int binder, Parcel parcel, Parcel parcel2) {
        ServiceBinderInterface wrapper;
        switch (binder) {
            case 1:
                wrapper = ResultCode.asInterface(parcel.readStrongBinder());
                // enforceNoDataAvail is called after all arguments are read and before the
                // callback, so any check it makes happens before a handler runs.
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdRequested(wrapper);
                // The reply is written only after the callback returns, so an exception thrown by
                // the callback leaves onTransact before any no-exception marker is written.
                parcel2.writeNoException();
                return true;
            case 2:
                wrapper = ResultCode.asInterface(parcel.readStrongBinder());
                // Code 2 carries an int after the binder, and onAdError receives both values.
                int readInt = parcel.readInt();
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdError(wrapper, readInt);
                parcel2.writeNoException();
                return true;
            case 3:
                wrapper = ResultCode.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdClosed(wrapper);
                parcel2.writeNoException();
                return true;
            case 4:
                wrapper = ResultCode.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdSwipeGesture(wrapper);
                parcel2.writeNoException();
                return true;
            case 5:
                wrapper = ResultCode.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdLoaded(wrapper);
                parcel2.writeNoException();
                return true;
            case 6:
                wrapper = ResultCode.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdVisible(wrapper);
                parcel2.writeNoException();
                return true;
            case 7:
                wrapper = ResultCode.asInterface(parcel.readStrongBinder());
                // Code 7 carries a typed object after the binder, rebuilt through zzccb.CREATOR
                // and passed on with the wrapper.
                zzccb reward = (zzccb) ParcelHelper.readTypedObject(parcel, zzccb.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdMetadataUpdate(wrapper, reward);
                parcel2.writeNoException();
                return true;
            case 8:
                wrapper = ResultCode.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdOpened(wrapper);
                parcel2.writeNoException();
                return true;
            case 9:
                wrapper = ResultCode.asInterface(parcel.readStrongBinder());
                // Code 9 also carries an int after the binder, read the same way as in code 2.
                int readInt2 = parcel.readInt();
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdFailedToShow(wrapper, readInt2);
                parcel2.writeNoException();
                return true;
            case 10:
                wrapper = ResultCode.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdClicked(wrapper);
                parcel2.writeNoException();
                return true;
            case 11:
                wrapper = ResultCode.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdStarted(wrapper);
                parcel2.writeNoException();
                return true;
            case 12:
                // the bundle is consumed from the parcel but not forwarded
                Bundle bundle = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
                // Code 12 reads no binder, so the typed Bundle is the first and only value it
                // takes from the parcel.
                ParcelHelper.enforceNoDataAvail(parcel);
                parcel2.writeNoException();
                return true;
            case 13:
                wrapper = ResultCode.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdImpression(wrapper);
                parcel2.writeNoException();
                return true;
            default:
                // Returning false reports the code as not handled here, with nothing read or
                // written.
                return false;
        }
    }
}

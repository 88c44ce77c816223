/*
 * Binder callback for fused location updates that works in one of two modes set by its
 * constructor. handleSimpleTransaction decodes incoming calls: code 1 reads a location result and
 * code 2 signals that location is unavailable. Mode 0 keeps an unsubscribe callback in payload and
 * completes it when location is unavailable. Mode 1 keeps a Boolean payload and passes it along
 * with each result.
 */
package com.cyletec;

import android.os.Parcel;

import com.google.android.gms.internal.location.zzl;

public final class FusedLocationCallback extends WalletCallbacksStub implements LocationProviderCallback {
    public int mode;
    public Object payload;
    public ResultListener2 callback;

    public FusedLocationCallback(Boolean location, ResultListener2 callback) {
        // this() passes the descriptor and 2 to the base class; each constructor then sets mode
        // and its own fields.
        this();
        this.mode = 1;
        this.payload = location;
        this.callback = callback;
    }

    public FusedLocationCallback(ResultListener2 callback, LocationCallbackStub unsubscribeCallback) {
        this();
        this.mode = 0;
        this.callback = callback;
        this.payload = unsubscribeCallback;
    }

    public FusedLocationCallback() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 2);
    }

    private final void noOp() {
    }

    @Override
    public final void onLocationUnavailable() {
        switch (this.mode) {
            case 0:
                ((LocationCallbackStub) this.payload).onCompleted();
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean handleSimpleTransaction(Parcel data, int code) {
        switch (code) {
            case 1:
                zzl locationResult = (zzl) ParcelHelper.readParcelable(data, zzl.CREATOR);
                // Checks that the parcel holds nothing more after the result before it is
                // dispatched.
                ParcelHelper.enforceNoDataAvail(data);
                onLocationResult(locationResult);
                return true;
            case 2:
                onLocationUnavailable();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onLocationResult(zzl result) {
        switch (this.mode) {
            case 0:
                // Mode 0 passes null as the value and mode 1 passes the Boolean payload; both
                // report result.a to callback.
                TaskResults.setResult(result.a, null, this.callback);
                return;
            default:
                TaskResults.setResult(result.a, this.payload, this.callback);
                return;
        }
    }
}

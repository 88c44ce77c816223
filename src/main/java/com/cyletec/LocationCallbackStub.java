/*
 * Binder callback stub that decodes location transactions from a Parcel and turns each into an
 * event dispatched on the holder of the given listener registration. Result and availability
 * transactions are read and checked before dispatch. The completion code shares its dispatch path
 * with onCompleted().
 */
package com.cyletec;

import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackStub extends WalletCallbacksStub implements LocationCallbackBinder {
    public static final int DEFAULT_CODE;
    public final ListenerRegistration listener;

    static {
        DEFAULT_CODE = 0;
    }

    public LocationCallbackStub(ListenerRegistration listener) {
        super("com.google.android.gms.location.ILocationCallback", 2);
        this.listener = listener;
    }

    // Transaction codes: 1 = location result, 2 = availability change, 3 = completion
    @Override // com.cyletec.WalletCallbacksStub
    public final boolean handleSimpleTransaction(Parcel parcel, int i) {
        ListenerRegistration listener = this.listener;
        if (i == 1) {
            LocationResult locationResult = (LocationResult) ParcelHelper.readTyped(parcel, LocationResult.CREATOR);
            // Runs before dispatch, so the event is built only after the parcel read has finished.
            ParcelHelper.enforceNoDataAvailable(parcel);
            listener.holder().dispatch(new MapHolder(locationResult, 23));
            return true;
        } else if (i == 2) {
            LocationAvailability locationAvailability = (LocationAvailability) ParcelHelper.readTyped(parcel, LocationAvailability.CREATOR);
            ParcelHelper.enforceNoDataAvailable(parcel);
            listener.holder().dispatch(new DialogArgsFactory(23));
            return true;
        } else if (i != 3) {
            return false;
        } else {
            onCompleted();
            return true;
        }
    }

    /**
     * Also reached through transaction code 3; the dispatched event carries this stub itself.
     */
    public final void onCompleted() {
        listener.holder().dispatch(new TicketSelectionListener(this, 25));
    }
}

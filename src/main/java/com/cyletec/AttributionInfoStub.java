/*
 * Server side of a binder interface for attribution info, plus asInterface, which gives a client
 * view of an IBinder; transactions 2 and 3 reply with the text and the list of the
 * AttributionInfo2 that this stub is.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AttributionInfoStub extends BinderStub implements AttributionInfo {

    /**
     * Returns null for a null binder, and the local object when the binder lives in this process
     * and implements AttributionInfo. Otherwise it returns an AttributionInfoProxy that forwards
     * calls over the binder.
     */
    public static AttributionInfo asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
        if (iInterfaceQueryLocalInterface instanceof AttributionInfo) {
            return (AttributionInfo) iInterfaceQueryLocalInterface;
        }
        return new AttributionInfoProxy(iBinder);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Code 2 replies with the text and code 3 with the list, and the no-exception marker is
        // written first so the caller can read it before the value. Any other code returns false
        // as unhandled. Both branches require the object to be an AttributionInfo2.
        if (i == 2) {
            AttributionInfo2 attributionInfo = (AttributionInfo2) this;
            parcel2.writeNoException();
            parcel2.writeString(attributionInfo.text);
        } else {
            if (i != 3) {
                return false;
            }
            AttributionInfo2 attributionInfo = (AttributionInfo2) this;
            parcel2.writeNoException();
            parcel2.writeList(attributionInfo.attributionInfoList);
        }
        return true;
    }

    public AttributionInfoStub(String str) {
        super(str);
    }
}

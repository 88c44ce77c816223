/*
 * Client-side Binder proxy for a remote attribution-info interface, where each getter sends its
 * own transaction code through the base class and reads the answer from the reply parcel.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;

public final class AttributionInfoProxy extends AidlProxyBase implements AttributionInfo {
    public AttributionInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo", 3);
    }

    @Override // com.cyletec.AttributionInfo
    public final ArrayList getAttributionItems() {
        // Transaction code 3 answers with a list, which is read using h5d.a as the class loader.
        Parcel parcel = I0(j0(), 3);
        ArrayList items = parcel.readArrayList(h5d.a);
        // The reply parcel is recycled only after the value has been read from it.
        parcel.recycle();
        return items;
    }

    @Override // com.cyletec.AttributionInfo
    public final String getAttributionText() {
        // Transaction code 2 answers with a single string.
        Parcel parcel = I0(j0(), 2);
        String text = parcel.readString();
        parcel.recycle();
        return text;
    }
}

/*
 * Binder client for a remote adapter-creator interface. Each call writes one string into a parcel
 * from obtainData and sends it with its own transaction code: 1 mediation adapter, 2 supported
 * check, 3 RTB adapter, 4 initialized check. It reads the reply, then recycles it. Returned
 * binders become the local implementation when the service is in the same process, and a new proxy
 * otherwise.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class MediationAdapterProxy extends BinderProxyBase implements AdapterCreator {
    public MediationAdapterProxy(final IBinder iBinder, final String descriptor, final int flags) {
        super(iBinder, descriptor, flags);
    }

    @Override
    public final RtbAdapter getRtbAdapter(final String s) {
        final Parcel data = this.obtainData();
        data.writeString(s);
        final Parcel reply = this.transact(data, 3);
        // Null when the service returned no binder, which gives a null adapter.
        final IBinder binder = reply.readStrongBinder();
        int stubFlag = RtbAdapterStub.STUB_FLAG;
        RtbAdapter adapter;
        if (binder == null) {
            adapter = null;
        } else {
            // queryLocalInterface returns the object itself only in-process. Across processes it
            // returns null, so the binder is wrapped in a proxy.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter");
            adapter = local instanceof RtbAdapter ? (RtbAdapter) local
                    : new RtbAdapterBinderProxy(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter", 3);
        }
        reply.recycle();
        return adapter;
    }

    @Override
    public final boolean hasInitialized(final String s) {
        final Parcel data = this.obtainData();
        data.writeString(s);
        final Parcel reply = this.transact(data, 4);
        ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
        // Booleans arrive as an int, where any non-zero value means true.
        final boolean result = reply.readInt() != 0;
        // The value is read before recycling, because a recycled parcel must not be read again.
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isSupported(final String s) {
        final Parcel data = this.obtainData();
        data.writeString(s);
        final Parcel reply = this.transact(data, 2);
        ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
        // Same int-as-boolean reply as hasInitialized, under transaction code 2.
        final boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final MediationAdapter getMediationAdapter(final String s) {
        final Parcel data = this.obtainData();
        data.writeString(s);
        final Parcel reply = this.transact(data, 1);
        final IBinder binder = reply.readStrongBinder();
        MediationAdapter adapter;
        if (binder == null) {
            adapter = null;
        } else {
            // Same in-process check as for RTB adapters, with the mediation adapter descriptor.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
            adapter = local instanceof MediationAdapter ? (MediationAdapter) local
                    : new MediationAdapterBinderProxy(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapter", 3);
        }
        reply.recycle();
        return adapter;
    }
}

/*
 * Binder stub for the ad-inspector-closed listener, registered under that interface's descriptor.
 * Transaction code 1 reads a typed object from the parcel, checks that the parcel was fully read,
 * calls onAdInspectorClosed, then writes a no-exception reply.
 */
package com.cyletec;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public abstract class OnAdInspectorClosedListenerStub extends BinderStub implements AdInspectorClosedListener {
    public OnAdInspectorClosedListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Any other transaction code returns false, so this stub leaves it unhandled.
        if (code != 1) {
            return false;
        }
        zze info = (zze) ParcelHelper.readTyped(data, zze.CREATOR);
        ParcelHelper.enforceFullyRead(data);
        onAdInspectorClosed(info);
        reply.writeNoException();
        return true;
    }
}

/*
 * Sends callback calls over a Binder: each method fills a parcel from obtainParcel and transacts
 * it with its own code, 2 for onMessage and 3 for onResult.
 */
package com.cyletec;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class RemoteCallbackProxy extends AidlProxyBase implements SignalCallback {
    public RemoteCallbackProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    @Override
    public final void onMessage(String message) {
        Parcel data = obtainParcel(); data.writeString(message); transact(data, 2);
    }

    @Override
    public final void onResult(String key, Bundle bundle, String value) {
        // Written as key, value, then bundle, not in parameter order, so the receiving side must
        // read them in this order.
        Parcel data = obtainParcel(); data.writeString(key);
        data.writeString(value);
        ParcelHelper.writeBundle(data, bundle);
        transact(data, 3);
    }
}

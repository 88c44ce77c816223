/*
 * Wraps an IBinder as a proxy, handing the base class this interface's descriptor string and the
 * value 3.
 */
package com.cyletec;

import android.os.IBinder;

public final class AdLoaderBuilderCreatorProxy extends AidlProxyBase {
    public AdLoaderBuilderCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator", 3);
    }
}

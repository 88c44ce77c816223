/*
 * Provides a version string by looking up the service client for the adapter's context and asking
 * it for its lite SDK version. It yields null when there is no client, when the remote call throws
 * RemoteException, or when no version info comes back.
 */
package com.cyletec;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzez;

public final class LiteSdkVersionSource implements Provider2 {
    public final ContextProvider adapter;

    public LiteSdkVersionSource(ContextProvider contextProvider) {
        this.adapter = contextProvider;
    }

    @Override // com.cyletec.Provider2
    public final String get() {
        zzez versionInfo = null;
        try {
            LiteSdkInfoProvider service = (LiteSdkInfoProvider) LoadStatus.forContext(this.adapter.getContext()).client;
            if (service != null) {
                versionInfo = service.getLiteSdkVersion();
            }
        } catch (RemoteException unused) {
        }
        if (versionInfo != null) {
            return versionInfo.c;
        }
        return null;
    }
}

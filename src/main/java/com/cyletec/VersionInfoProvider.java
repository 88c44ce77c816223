/*
 * Provider that returns the VersionInfoParcel stored in a shared ContextHolder, checking it for
 * null on every call.
 */
package com.cyletec;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class VersionInfoProvider implements Provider2 {
    public final ContextHolder holder;

    @Override
    public final Object get() {
        return getVersionInfo();
    }

    public VersionInfoProvider(ContextHolder contextHolder) {
        this.holder = contextHolder;
    }

    public final VersionInfoParcel getVersionInfo() {
        // The cast fails if the holder's value is some other type, and the next line rejects null,
        // so callers never receive null.
        VersionInfoParcel versionInfoParcel = (VersionInfoParcel) this.holder.value;
        Checks.requireNonNull(versionInfoParcel);
        return versionInfoParcel;
    }
}

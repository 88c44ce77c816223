/*
 * Builds a fresh ContextVersionKey on every get() call. It combines the default background
 * executor with a context, version info and a string, each pulled from its injected provider at
 * call time rather than cached.
 */
package com.cyletec;

import java.util.Objects;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class ContextVersionKeyFactory implements DependencyFactory {
    /**
     * Typed as DependencyProvider, but the constructor only accepts a ContextProvider, which is
     * what keeps the cast in get() valid; the same holds for the two fields below.
     */
    public final DependencyProvider contextProvider;

    public final DependencyProvider versionInfoProvider;

    public final DependencyProvider stringProvider;

    public ContextVersionKeyFactory(ContextProvider contextProvider, VersionInfoProvider versionInfoProvider, StringProvider stringProvider) {
        this.contextProvider = contextProvider;
        this.versionInfoProvider = versionInfoProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public final ContextVersionKey get() {
        BackgroundExecutor executor = BackgroundExecutors.DEFAULT;
        // Fails fast with NullPointerException if the default executor is not set, before any
        // provider is queried.
        Objects.requireNonNull(executor);
        Context context = ((ContextProvider) this.contextProvider).getContext();
        VersionInfoParcel versionInfo = ((VersionInfoProvider) this.versionInfoProvider).getVersionInfo();
        String value = ((StringProvider) this.stringProvider).get();
        return new ContextVersionKey(executor, context, versionInfo, value, 6);
    }
}

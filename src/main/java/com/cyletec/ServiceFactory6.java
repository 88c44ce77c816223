/*
 * Provider whose get() returns one of seven things drawn from a shared ContextHolder, chosen by
 * kind: factories built from its context and version info (0, 3, 4), the context itself (1), its
 * weak reference (2), a string resolved through the global error sink (5), or its raw value (any
 * other kind).
 */
package com.cyletec;

import java.util.Objects;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.lang.ref.WeakReference;

public final class ServiceFactory6 implements Provider2 {
    public final int kind;
    public final ContextHolder holder;

    public ServiceFactory6(ContextHolder contextHolder, int i) {
        this.kind = i;
        this.holder = contextHolder;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        ContextHolder contextHolder = this.holder;
        switch (i) {
            case 0:
                // Kinds 0, 3 and 4 construct a new object on every get() call.
                return new ProxyFactory((Context) contextHolder.context, (VersionInfoParcel) contextHolder.versionInfo);
            case 1:
                Context context = (Context) contextHolder.context;
                // Kinds 1, 2 and 5 throw NullPointerException rather than hand out null.
                Objects.requireNonNull(context);
                return context;
            case 2:
                WeakReference weakReference = (WeakReference) contextHolder.reference;
                Objects.requireNonNull(weakReference);
                return weakReference;
            case 3:
                return new ContextComponentFactory((Context) contextHolder.context);
            case 4:
                return new ErrorReporterFactory((Context) contextHolder.context, (VersionInfoParcel) contextHolder.versionInfo);
            case 5:
                ErrorSink errorSink = CacheKeyFactory.instance.errorSink;
                VersionInfoParcel versionInfoParcel = (VersionInfoParcel) contextHolder.versionInfo;
                // Resolves using the context and field a of the version info.
                String strResolve = errorSink.resolve((Context) contextHolder.context, versionInfoParcel.a);
                Objects.requireNonNull(strResolve);
                return strResolve;
            default:
                return contextHolder.value;
        }
    }
}

/*
 * Supplies two lazy lookups bound to a FragmentHost, chosen by kind. Each resolves a service from
 * a ServiceKey against the owner's Context, which requireContext obtains.
 */
package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function0;

public final class ContextLookup implements Function0 {
    public final int kind;
    public final FragmentHost fragment;

    public ContextLookup(FragmentHost fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        FragmentHost fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    ServiceKey key = DispatcherProvider.KEY;
                    Context context = fragment.owner.requireContext();
                    // The getClass() calls here are null checks, throwing before the lookup if the
                    // context is null.
                    context.getClass();
                    ((DispatcherProvider) key.get(context)).getClass();
                    // Kind 0 fetches the DispatcherProvider only to null-check it, then always
                    // answers false.
                    return Boolean.FALSE;
                }
            default:
                {
                    // Any other kind returns the Analytics instance registered under
                    // defaultConfig.
                    ServiceKey key = Analytics.defaultConfig;
                    Context context = fragment.owner.requireContext();
                    context.getClass();
                    return (Analytics) key.get(context);
                }
        }
    }
}

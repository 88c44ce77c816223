/*
 * Lazily supplies one of two dependencies for a HostFragment, chosen by kind. Kind 0 builds a new
 * HostViewModel from the fragment and the shared and local stores looked up by its context. Any
 * other kind returns the AppServices held for that context. Both paths call requireContext, so
 * invoke must run while the fragment is attached to a context.
 */
package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function0;

public final class FragmentDependencyProvider implements Function0 {
    public final int kind;
    public final HostFragment fragment;

    public FragmentDependencyProvider(HostFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        HostFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                String tag = HostFragment.TAG;
                Context context = fragment.requireContext();
                return new HostViewModel(fragment, (SharedStore) SharedStore.HOLDER.get(context), (LocalStore) LocalStore.HOLDER.get(context));
            }
            default: {
                String tag = HostFragment.TAG;
                ContextSingletonHolder holder = AppServices.HOLDER;
                Context context = fragment.requireContext();
                return (AppServices) holder.get(context);
            }
        }
    }
}

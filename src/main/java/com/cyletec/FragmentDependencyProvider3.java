/*
 * Lazy supplier of JourneySearchFragment dependencies, chosen by index. Index 0 yields the
 * MultiFunctionHandler for the fragment's context. Any other index wraps the context's
 * DynamicModuleRegistry in a ModuleRegistryFactory with argument 1. Both paths call
 * requireContext, so invoke must run while the fragment is attached.
 */
package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function0;

public final class FragmentDependencyProvider3 implements Function0 {
    public final int index;
    public final JourneySearchFragment fragment;

    public FragmentDependencyProvider3(JourneySearchFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                Companion companion = JourneySearchFragment.Companion;
                MultiFunctionHandler multiFunctionHandlerLock = FeatureSettings.lock;
                Context context = fragment.requireContext();
                context.getClass();
                return MultiFunctionHandler.getInstance(context);
            default:
                Companion companion2 = JourneySearchFragment.Companion;
                Context context2 = fragment.requireContext();
                context2.getClass();
                DynamicModuleRegistry installRegistry = (DynamicModuleRegistry) DynamicModuleRegistry.DEFAULT_OPTIONS.get(context2);
                return new ModuleRegistryFactory(installRegistry, 1);
        }
    }
}

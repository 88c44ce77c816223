package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function0;

/**
 * The default mode of FragmentProvider (a ModuleInstanceFactory over the DynamicModuleRegistry, of
 * another version: ModuleListDialogFragment builds its view model with
 * DynamicModuleInstanceListViewModel.Factory, and nothing builds FragmentProvider), moved out as it
 * stands. This file stays out of the build.
 */
final class FragmentProviderLibrary implements Function0 {
    public final ModuleListDialogFragment fragment;
    public final int mode;

    FragmentProviderLibrary(ModuleListDialogFragment moduleListDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = moduleListDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default:
                String name2 = ModuleListDialogFragment.canonicalName;
                Context context2 = this.fragment.requireContext();
                return new ModuleInstanceFactory((DynamicModuleRegistry) DynamicModuleRegistry.DEFAULT_OPTIONS.getInstance(context2), 0);
        }
    }
}

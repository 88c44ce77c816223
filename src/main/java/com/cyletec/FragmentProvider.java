/*
 * Lazily supplies a value for a ModuleListDialogFragment. Mode 0 returns the Tracker that
 * Tracker.HOLDER yields for the fragment's context, and every other mode throws
 * IllegalStateException.
 */
package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function0;

public final class FragmentProvider implements Function0 {
    public final ModuleListDialogFragment fragment;
    public final int mode;

    public FragmentProvider(ModuleListDialogFragment moduleListDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = moduleListDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ServiceKey holder = Tracker.HOLDER;
                // requireContext throws if the fragment is not attached, so invoke must run only
                // after attachment.
                Context context = this.fragment.requireContext();
                return (Tracker) holder.getInstance(context);
            default:
                // The other modes (another version's ModuleInstanceFactory; the dialog builds its view
                // model with DynamicModuleInstanceListViewModel.Factory) stand in FragmentProviderLibrary.
                throw new IllegalStateException("FragmentProvider mode " + this.mode + " is in FragmentProviderLibrary");
        }
    }
}

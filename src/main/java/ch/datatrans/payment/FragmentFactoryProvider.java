/*
 * Returns the default ViewModelProvider.Factory of the held fragment's host activity on each call.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class FragmentFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentFactoryProvider(Fragment hostFragment) {
        super(0);
        this.fragment = hostFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException while the fragment is detached.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}

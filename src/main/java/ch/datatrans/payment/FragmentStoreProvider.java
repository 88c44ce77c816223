/*
 * Returns the ViewModelStore of the held fragment's host activity, so the view models are scoped
 * to that activity.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class FragmentStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentStoreProvider(Fragment hostFragment) {
        super(0);
        this.fragment = hostFragment;
    }

    @Override
    public final Object invoke() {
        // Throws IllegalStateException if called before the fragment is attached.
        return this.fragment.requireActivity().getViewModelStore();
    }
}

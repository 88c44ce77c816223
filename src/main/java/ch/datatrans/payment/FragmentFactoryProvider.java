package ch.datatrans.payment;

import com.cyletec.ComputeFunction;
import com.cyletec.LambdaBase;

/**
 * Uses the hosting activity's default factory, in the same activity scope as
 * FragmentStoreProvider.
 */
public final class FragmentFactoryProvider extends LambdaBase implements ComputeFunction {
    public final HostFragment fragment;

    public FragmentFactoryProvider(HostFragment hostFragment) {
        super(0);
        this.fragment = hostFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}

package ch.datatrans.payment;

import com.cyletec.ComputeFunction;
import com.cyletec.LambdaBase;

/**
 * Supplies the hosting activity's creation extras, keeping the same activity scope as
 * FragmentStoreProvider.
 */
public final class FragmentCreationExtrasProvider extends LambdaBase implements ComputeFunction {
    public final HostFragment fragment;

    public FragmentCreationExtrasProvider(HostFragment hostFragment) {
        super(0);
        this.fragment = hostFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}

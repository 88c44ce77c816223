/*
 * Function0 for a NumberPlatesFragment, where kind picks what invoke produces. Kind 0 creates a
 * Cache from Cache.FACTORY. Kind 1 builds a NumberPlateListViewModel. Any other kind asks the
 * fragment's view model to load plates and returns Unit.
 */
package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NumberPlatesProvider implements Function0 {
    public final int kind;
    public final NumberPlatesFragment fragment;

    public NumberPlatesProvider(NumberPlatesFragment numberPlatesFragment, int i) {
        this.kind = i;
        this.fragment = numberPlatesFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        NumberPlatesFragment numberPlatesFragment = this.fragment;
        switch (i) {
            case 0:
                String str = NumberPlatesFragment.TAG;
                ServiceKey factory = Cache.FACTORY;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so kinds 0 and 1 must be invoked while it is.
                Context requireContext = numberPlatesFragment.requireContext();
                requireContext.getClass();
                return (Cache) factory.create(requireContext);
            case 1:
                String str2 = NumberPlatesFragment.TAG;
                Context requireContext2 = numberPlatesFragment.requireContext();
                requireContext2.getClass();
                // The view model gets a TicketRepository named "NumberPlates", a service created
                // through ApiClient.serviceLocator, and a Cache from the same factory that kind 0
                // uses.
                return new NumberPlateListViewModel(
                        new TicketRepository(requireContext2, "NumberPlates"),
                        ApiClient.serviceLocator.create(requireContext2),
                        Cache.FACTORY.create(requireContext2));
            default:
                String str3 = NumberPlatesFragment.TAG;
                numberPlatesFragment.getViewModel().loadPlates();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Supplies one of two objects to a TicketsChildFragment on demand, chosen by the index fixed at
 * construction.
 */
package com.cyletec;

import android.content.Context;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

public final class FragmentSupplier implements Function0 {

    public final int index;

    public final TicketsChildFragment owner;

    public FragmentSupplier(TicketsChildFragment fragment, int i) {
        this.index = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        Object obj;
        // Index 0 returns the parent fragment cast to TicketsAndTravelcardsFragment, so a parent
        // of another type throws ClassCastException while a null parent comes back as null; any
        // other index builds a new ProviderFactory on every call.
        switch (this.index) {
            case 0:
                Fragment parentFragment = this.owner.getParentFragment();
                obj = (TicketsAndTravelcardsFragment) parentFragment;
                break;
            default:
                Context context = this.owner.requireContext();
                // requireContext throws IllegalStateException when the fragment is not attached;
                // the three TicketRepository instances differ only by their name string, and the
                // ninth argument is null.
                obj = new ProviderFactory((AccountTicketRepository) AccountTicketRepository.FACTORY.get(context), new TicketRepository(context, "TicketGroupInfo"), (ApiClient) ApiClient.FACTORY.get(context), new TravelerDatabase(context), (EasyRideViewModel) EasyRideViewModel.FACTORY.get(context), (AccountRepository) AccountRepository.FACTORY.get(context), (DataCache) DataCache.FACTORY.get(context), new TicketRepository(context, "FareNetworkTravelCards"), null, new TicketRepository(context, "OevgBalances"), context);
                break;
        }
        return obj;
    }
}

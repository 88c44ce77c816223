/*
 * View-model factory for the traveler-selection screen. The constructor captures the API, the
 * free-seat flag, the source traveler, the current list, and the offset, limit and total.
 * createViewModel() passes them unchanged to a new TravelerSelectionViewModel, together with the
 * SavedStateHandle it receives.
 */
package com.cyletec;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers;

import java.util.ArrayList;

public final class TravelerOptionsFactory extends AbstractViewModelFactory {
    public final TravelerDatabase $api;
    public final ArrayList $currentList;
    public final boolean $freeSeatPlacementAllowedForRegularTraveler;
    public final int $limit;
    public final int $offset;
    public final TicketOfferTravelers $srcTraveler;
    public final int $total;

    public TravelerOptionsFactory(TravelerSelectionFragment travelerSelectionFragment, TravelerDatabase api, boolean freeSeatPlacementAllowedForRegularTraveler, TicketOfferTravelers srcTraveler, ArrayList currentList, int offset, int limit, int total) {
        // The fragment goes to the base factory with a null second argument.
        super(travelerSelectionFragment, null);
        this.$api = api;
        this.$freeSeatPlacementAllowedForRegularTraveler = freeSeatPlacementAllowedForRegularTraveler;
        this.$srcTraveler = srcTraveler;
        this.$currentList = currentList;
        this.$offset = offset;
        this.$limit = limit;
        this.$total = total;
    }

    @Override // com.cyletec.AbstractViewModelFactory
    public final ViewModel createViewModel(SavedStateHandle savedStateHandle) {
        TravelerDatabase network2 = this.$api;
        // Each call makes a fresh view model, but all of them get the same list object held here,
        // not a copy.
        return new TravelerSelectionViewModel(network2, this.$freeSeatPlacementAllowedForRegularTraveler, this.$srcTraveler, this.$currentList, this.$offset, this.$limit, this.$total, savedStateHandle);
    }
}

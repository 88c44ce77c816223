/*
 * Builds one of four flows from the ticket offers view model, chosen by the flowIndex fixed at
 * construction. Each invoke call builds and returns a new flow.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.main.plan.ticketing.OfferTicketingLambda;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;

public final class TicketingFlowProvider implements Function0 {

    public final int flowIndex;
    public final TicketOffersViewModel viewModel;

    public TicketingFlowProvider(TicketOffersViewModel viewModel, int flowIndex) {
        this.flowIndex = flowIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (flowIndex) {
            case 0:
                // Index 0 combines trip type, travel class, travel date state and travel date
                // flow. The result is shared in the view model scope with SharingPolicy.DEFERRED.
                return FlowTextUtils.stateIn(FlowTextUtils.combineFour(viewModel.tripTypeState, viewModel.travelClassState, viewModel.travelDateState, viewModel.getTravelDateFlow(), new OfferTicketingLambda(viewModel, null)), ViewModelKt.getViewModelScope(viewModel), SharingPolicy.DEFERRED, 1);
            case 1:
                // Index 1 merges UI state, the purchasing flag and errors into one flow, without
                // sharing it in a scope.
                return FlowTextUtils.combineThree(viewModel.uiState, viewModel.isPurchasing, viewModel.getErrorFlow(), new ViewStateMerger(4, null));
            case 2:
                // Index 2 combines seven selection sources into the ticket selection. It is shared
                // in the view model scope with SharingPolicy.DEFAULT and EmptyList passed as the
                // value.
                return FlowTextUtils.stateInWithValue(FlowCombiners.combineSeven((SuspendingConsumer) viewModel.tripSelectionEvents.getValue(), viewModel.getSelectionFlow(), (RefreshTrigger) viewModel.offersRefreshTrigger.getValue(), viewModel.purchaseFromNow, viewModel.currentSelection, viewModel.getTripInfoVisibility(), viewModel.selectionValidity, new TicketSelectionCombiner(viewModel, null)), ViewModelKt.getViewModelScope(viewModel), SharingPolicy.DEFAULT, EmptyList.INSTANCE);
        }
        // Any other index, including negative ones, returns the price flow built from five
        // sources.
        return FlowTextUtils.combineFive((SuspendingConsumer) viewModel.tripSelectionEvents.getValue(), viewModel.isPurchasing, viewModel.ticketVariant, viewModel.isLoadingAvailability, viewModel.travelerInfo, new TicketPriceMapper(null));
    }
}

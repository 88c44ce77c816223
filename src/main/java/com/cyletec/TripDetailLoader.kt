/*
 * Opens the detail of a return trip: it loads the trip by item id and selects it under a
 * correlation id. Only when selection succeeds does it prepare the detail view model and replace
 * the current screen with a connection detail fragment.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.DidComeFrom

class TripDetailLoader(
    private val fragment: TimetableInternationalConnectionOverviewFragment,
    private val itemSource: TripItem
) {

    suspend fun load() {
        // The third argument to selectTrip is true exactly when the correlation id was generated
        // here.
        val trip = fragment.viewModel.getTrip(itemSource.itemId)
        // A new correlation id is generated when the item carries none
        val correlationId = itemSource.requestId() ?: AppUtils.randomUuid()
        val tripSelected = fragment.viewModel.selectTrip(
            trip,
            correlationId,
            itemSource.requestId() == null
        )
        // When selectTrip returns false, nothing is prepared or navigated.
        if (tripSelected) {
            fragment.detailViewModel.prepareDetail(trip, correlationId, fragment.requireContext())

            // itemSource is cast to ReturnTripItem here, so any other TripItem kind throws
            // ClassCastException once a trip is selected.
            fragment.replaceWithTransitions(
                UiHelpers.newDetailFragment(
                    DidComeFrom.TimetableInternationalReturnTrip(
                        correlationId,
                        (itemSource as ReturnTripItem).entry,
                        DetailItemType.DETAIL
                    )
                ),
                ConnectionDetailFragment.CLASS_NAME,
                null
            )
        }
    }
}

package com.cyletec

import ch.sbb.mobile.android.vnext.common.views.DepDestView
import ch.sbb.mobile.android.vnext.common.views.DepDestViewCallback
import kotlinx.coroutines.flow.update

/**
 * Written from its caller (CommuteCreateFragment): the input clicks of the commute's dep/dest view.
 * A place slot opens the place picker for it, as the connection overview does
 * (ConnectionOverviewFragment.openLocationPicker); the picker hands the place back to the fragment,
 * the ConnectionInput among its siblings. The switch swaps departure and destination. A commute has
 * no search time, map search or back/forward step, so those clicks do nothing here.
 */
class CommuteInputClickListener(private val fragment: CommuteCreateFragment) : DepDestViewCallback {

    private fun openPicker(slot: DepDestView.InputSlot) {
        fragment.addFragmentToContainer(
            LocationPickerFragment.newInstance(slot, LocationPickerFragment.LocationOption.NORMAL),
            LocationPickerFragment.TAG
        )
    }

    override fun onSelect(inputSlot: DepDestView.InputSlot) = openPicker(inputSlot)

    override fun departureInputClicked() = openPicker(DepDestView.InputSlot.DEPARTURE)

    override fun destinationInputClicked() = openPicker(DepDestView.InputSlot.DESTINATION)

    override fun viaInputClicked(inputSlot: DepDestView.InputSlot) = openPicker(inputSlot)

    override fun viaButtonClicked() = openPicker(DepDestView.InputSlot.VIA1)

    override fun switchInputsClicked() {
        fragment.viewModel.mutableInputState.update { input ->
            input.copy(departure = input.destination, destination = input.departure)
        }
    }

    override fun backButtonClicked() {}

    override fun forwardButtonClicked(binding: FragmentViewBinding) {}

    override fun searchTimeInputClicked() {}

    override fun onSearchOnMapButtonClicked() {}
}

/*
 * Refreshes the parent view model when a journey search continues; only ValidationException3 is
 * caught, and any other exception propagates to the caller.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.views.DepDestView.InputSlot

class DepartureDestContinuation(
    private val viewModel: JourneySearchFragment,
    private val parent: JourneySearchBinding,
) {
    suspend operator fun invoke() {
        try {
            viewModel.parentViewModel.value.ensureFresh()
        } catch (e: ValidationException3) {
            // Refreshing failed: clear the departure field.
            parent.depDestView.setPlace(null, InputSlot.DEPARTURE, animate = false)
        }
    }
}

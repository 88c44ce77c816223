package ch.sbb.mobile.android.vnext.main.plan.ticketing

import kotlinx.coroutines.flow.FlowCollector

/**
 * Clears the view model's continueLacwp flag whenever true is emitted.
 */
internal class LoadingFlagCollector(
    private val model: TicketOptionsViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(loading: Boolean) {
        // False emissions leave continueLacwp unchanged. Only true clears it.
        if (loading) {
            model.continueLacwp.value = false
        }
    }
}

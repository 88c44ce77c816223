package ch.sbb.mobile.android.vnext.main.plan.ticketing

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Resets the offers and starts fetching them again whenever a travel
 * date is emitted.
 */
internal class DateChangeCollector(
    private val model: TicketOptionsViewModel
) : FlowCollector<LocalDate?> {

    suspend fun onDateChanged(date: LocalDate?) {
        // The offers are reset before the new fetch starts, so offers from the previous date are
        // not shown while new ones load.
        model.resetOffers()
        model.fetchOffersFor(false)
    }

    override suspend fun emit(date: LocalDate?) {
        onDateChanged(date)
    }
}

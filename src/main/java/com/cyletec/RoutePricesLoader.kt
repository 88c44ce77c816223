/*
 * Fetches per-day route prices for one trip direction and stores them in the view model's outward
 * or backwards state flow. connectionValidity is true while the request runs and is reset to false
 * in finally, whatever the outcome. When origin and destination are equal, the method returns
 * without touching any flow. On failure, the list for that direction is emptied, but cancellation
 * is rethrown. loadInBackground runs the same work on the IO dispatcher.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.Place
import java.time.LocalDate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class RoutePricesLoader(
    private val origin: Place,
    private val destination: Place,
    private val viewModel: CheckoutViewModel,
    private val tripType: TripDirection,
    private val date: LocalDate?
) {
    suspend fun load() {
        // These casts run outside the try block, so a flow that is not a MutableStateFlow fails
        // with an exception that is not caught here.
        val outwardValidity = viewModel.outwardValidity as MutableStateFlow<List<DatePriceModel>>
        val backwardsValidity = viewModel.backwardsValidity as MutableStateFlow<List<DatePriceModel>>
        val connectionValidity = viewModel.connectionValidity

        if (origin == destination) {
            return
        } else {
            try {
                connectionValidity.value = true

                // A null externalId makes requireNotNull throw, and the generic catch below then
                // empties the direction's list.
                val routePricesPerDateDto = viewModel.eventSink.fetchRoutePricesPerDay(
                    requireNotNull(origin.externalId),
                    requireNotNull(destination.externalId),
                    tripType,
                    date
                )
                val localRoutePricesPerDateDto: List<DatePriceModel> =
                    routePricesPerDateDto.routePricesPerDay.map { it.toDatePriceModel() }
                when (tripType) {
                    TripDirection.OUTWARD -> {
                        outwardValidity.update { localRoutePricesPerDateDto }
                    }

                    TripDirection.RETURN -> {
                        // Existing entries dated before the return date are kept, and the fetched
                        // list is appended: with days 1 to 5 stored and a return date of day 3,
                        // days 1 and 2 stay, followed by the new data.
                        backwardsValidity.update { localBackwardsValidity ->
                            val returnDate = requireNotNull(date)
                            val newBackwardsValidityData = localBackwardsValidity.filter { it.date < returnDate }
                            newBackwardsValidityData + localRoutePricesPerDateDto
                        }
                    }
                }
            } catch (error: CancellationException) {
                // Rethrown before the generic catch, so cancelling the coroutine propagates and
                // does not clear the stored prices.
                throw error
            } catch (e: Exception) {
                when (tripType) {
                    TripDirection.OUTWARD -> {
                        outwardValidity.update { emptyList() }
                    }

                    TripDirection.RETURN -> {
                        backwardsValidity.update { emptyList() }
                    }
                }
            } finally {
                connectionValidity.value = false
            }
        }
    }

    suspend fun loadInBackground() {
        withContext(Dispatchers.IO) {
            load()
        }
    }
}

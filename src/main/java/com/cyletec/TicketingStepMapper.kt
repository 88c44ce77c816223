/*
 * Converts each value a flow emits into the shape one ticketing step needs and passes it to the
 * wrapped collector, sometimes dropping it. The step number fixed at construction picks the
 * conversion on every emit.
 */
package com.cyletec
import com.cyletec.SelectionState as SelectionValidationResult

import ch.sbb.mobile.android.vnext.common.dto.easyride.ProblemReason
import ch.sbb.mobile.android.vnext.common.dto.ticketing.CoachDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.DeckDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationAvailabilitiesResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketLazyLoadedCatalogueDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

/*
 * Mapper flow used to transform data to/from different types based on the step this is used in.
 * The steps that no file of the tree builds stand in TicketingStepMapperLibrary, out of the build.
 */
class TicketingStepMapper(
    private val collector: FlowCollector<Any?>,
    private val step: Int,
) : FlowCollector<Any?> {
    /**
     * Each branch casts the value to the type its step expects, so a value of another type makes
     * emit throw instead of forwarding anything.
     */
    override suspend fun emit(value: Any?) {
        when (step) {
            2 -> {
                val ticketCatalogue = value as TicketCatalogueDto
                // A catalogue with no travel option offers is dropped, and nothing reaches the
                // collector.
                if (ticketCatalogue.travelOptionOffers.isNotEmpty()) {
                    collector.emit(value)
                }
            }
            14 -> {
                val viewState = (value as ViewStateHolder).state
                collector.emit(viewState)
            }
            22 -> {
                // Emits true only for CHECKOUT_FORGOTTEN; null or any other reason emits false.
                collector.emit(value as ProblemReason? == ProblemReason.CHECKOUT_FORGOTTEN)
            }
            else -> {
                // Steps 25 to 28 are matched here; every other step, such as 3, falls through to
                // the date check at the end.
                when (step) {
                    25 -> {
                        // A null value returns from emit without forwarding anything; any other
                        // value passes unchanged.
                        collector.emit(value ?: return)
                    }
                    26 -> {
                        // Emits the deck levels of bookable coaches in natural order with
                        // duplicates merged, or null when the state holds no availability data.
                        val backDto = value as DepartureTableState
                        collector.emit(
                            (backDto.dataOrNull() as ReservationAvailabilitiesResponseDto?)
                                ?.let(ReservationAvailabilitiesResponseDto::coaches)
                                ?.filterIsInstance<CoachDto.BookableCoach>()
                                ?.flatMap(CoachDto.BookableCoach::decks)
                                ?.map(DeckDto.BookableDeckDto::deckLevel)
                                ?.toSortedSet()
                        )
                    }
                    // Missing availability data emits false rather than null.
                    27 -> {
                        collector.emit(
                            ((value as DepartureTableState).dataOrNull() as ReservationAvailabilitiesResponseDto?)
                                ?.displayTravelDirection ?: false
                        )
                    }
                    28 -> {
                        collector.emit((value as Set<*>).toArrayList())
                    }
                    else -> {
                        // Emits whether a date is present, so null gives false.
                        collector.emit(value as LocalDate? != null)
                    }
                }
            }
        }
    }
}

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
 * The steps of TicketingStepMapper that no file of the tree builds (all but 2, 3, 14, 22 and the
 * else branch with 25 to 29), moved out of it as they stand; this file stays out of the build.
 */
class TicketingStepMapperLibrary(
    private val collector: FlowCollector<Any?>,
    private val step: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (step) {
            0 -> {
                // Only B2B payment methods are accepted here.
                val method = value as SelectedPaymentMethod.B2B
                val b2b = PaymentMethodInfo.B2B(
                    roleId = method.userRole.roleId,
                    contractId = method.b2BData.contractId,
                )
                collector.emit(b2b)
            }
            1 -> {
                // A null connection emits a null request rather than nothing.
                val connection = value as ConnectionData?
                val searchRequest = connection?.run {
                    SearchRequest(
                        departureStation,
                        arrivalStation,
                        0,
                        0,
                        0,
                        departureTime = departureTime,
                        via = via,
                        isArrival = isArrival,
                        travelClass = travelClass,
                        travelers = travelers,
                        reductions = reductions,
                    )
                }
                collector.emit(searchRequest)
            }
            4 -> {
                collector.emit((value as TicketCatalogueDto).forcedSingleTravelClass)
            }
            5 -> {
                val dto = (value as Map<*, DepartureTableState?>)
                    .values
                    .mapNotNull { it?.value as TicketLazyLoadedCatalogueDto? }
                collector.emit(dto)
            }
            6 -> {
                val dto = value as TicketVariantDto?
                val canRequestTicketValidFromNow =
                    dto?.allowRequestingValidFromNowTicket ?: return
                collector.emit(canRequestTicketValidFromNow)
            }
            7 -> {
                val result = when (val state = value as DepartureTableState?) {
                    is CachedOutcome -> {
                        if (state.items.isNotEmpty()) {
                            val blockedItems = state.items
                                .filterIsInstance<BlockedTripItem>()
                            // Only BlockedTripItem entries count toward the selection and other
                            // items are ignored. With 0 selected the result is TOO_FEW_SELECTED, 1
                            // to 5 gives ENABLED, and 6 or more gives TOO_MANY_SELECTED.
                            if (blockedItems.isEmpty() ||
                                blockedItems.all { it.unselected }
                            ) {
                                SelectionValidationResult.TOO_FEW_SELECTED
                            } else if (blockedItems.count { !it.unselected } > 5) {
                                SelectionValidationResult.TOO_MANY_SELECTED
                            } else {
                                SelectionValidationResult.ENABLED
                            }
                        } else {
                            // An empty item list is reported as OTHER_ERROR, not TOO_FEW_SELECTED.
                            // Every state other than CachedOutcome is reported the same way.
                            SelectionValidationResult.OTHER_ERROR
                        }
                    }
                    else -> {
                        SelectionValidationResult.OTHER_ERROR
                    }
                }
                collector.emit(result)
            }
            8 -> {
                val isExpired = (value as TripDto?)?.isExpired
                // A null trip or flag suppresses the emission entirely.
                collector.emit(isExpired ?: return)
            }
            9 -> {
                val trip = value as TripDto?
                collector.emit(trip?.expiresAt ?: return)
            }
            10 -> {
                // Only true passes and false is dropped.
                if (value as Boolean) collector.emit(value)
            }
            11 -> {
                collector.emit((value as ViewStateHolder).state)
            }
            12 -> {
                // Empty maps are dropped.
                if ((value as Map<*, *>).isNotEmpty()) {
                    collector.emit(value)
                }
            }
            13 -> {
                val trip = value as TripDto
                collector.emit(trip.header.hint)
            }
            15 -> {
                val polyline = (value as ViewStateHolder).state
                    as PolylineModel?
                collector.emit(polyline?.polyline)
            }
            16 -> {
                val cardUpdate = value as ContentCardUpdate
                collector.emit(cardUpdate.numberOfTopCards)
            }
            17 -> {
                val cardUpdate = value as ContentCardUpdate
                collector.emit(cardUpdate.numberOfTopCards)
            }
            19 -> {
                val viewState = (value as ComponentBase?)
                collector.emit(viewState.run { null })
            }
            20 -> {
                // Only active and pending check-ins carry data, and every other state, null
                // included, emits null.
                val state = value as CheckInState?
                collector.emit(
                    when (state) {
                        is ActiveCheckIn -> state.data
                        is PendingCheckIn -> state.data
                        else -> null
                    }
                )
            }
            21 -> {
                collector.emit((value as TimeoutScope?)?.deadline)
            }
            23 -> {
                val state = value as CheckInState
                collector.emit(!state.isLoading()
                        && state !is FinishedCheckIn)
            }
            24 -> {
                collector.emit(value as LocalDate? != null)
            }
        }
    }
}

package com.cyletec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceDetailDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.PaymentStatus
import java.time.LocalDate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * One day of the EasyRide history, written from its callers (EasyRideDayHistoryFragment, its
 * SuspendStepContinuation step 2 and FlowCollectorHelper kind 22): the day's invoice from the
 * EasyRide backend as the day list's rows (a title, the trips, the report-problem button, the invoice
 * summary), and the day's payment status for the header.
 */
class EasyRideDayHistoryViewModel internal constructor(
    private val day: LocalDate,
    private val loadDay: suspend (LocalDate) -> InvoiceDetailDto,
) : ViewModel() {

    private val state = MutableStateFlow<DepartureTableState>(DepartureTableLoading.INSTANCE)
    val historyState: StateFlow<DepartureTableState> = state.asStateFlow()

    private val invoice = MutableStateFlow<InvoiceDetailDto?>(null)

    /** The day's payment status once its invoice is loaded. */
    val refreshState: Flow<PaymentStatus> = invoice.filterNotNull().map { it.summary.paymentStatus }

    private var job: Job? = null

    init {
        refresh()
    }

    fun refresh() {
        job?.cancel()
        // The rows shown stay while the day loads again.
        state.value = state.value.toLoading()
        job = viewModelScope.launch {
            state.value = try {
                val detail = loadDay(day)
                invoice.value = detail
                CachedOutcome(rows(detail))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorResult(AppError.fromThrowable(e))
            }
        }
    }

    private fun rows(detail: InvoiceDetailDto): List<Any> {
        val rows = ArrayList<Any>()
        val journeys = detail.journeys
        if (journeys.isNotEmpty()) {
            rows.add(DayHeaderItem(R.string.easyride_past_trip_detail_header_label))
            journeys.forEachIndexed { index, journey ->
                val position = when {
                    journeys.size == 1 -> ListPosition.ONLY
                    index == 0 -> ListPosition.TOP
                    index == journeys.size - 1 -> ListPosition.BOTTOM
                    else -> ListPosition.MIDDLE
                }
                rows.add(PastTripItem(journey, position))
            }
            // The day's trips end with the button that reports a problem with one of them.
            rows.add(ReportProblemItem(journeys))
        }
        rows.add(InvoiceItem(detail))
        return rows
    }
}

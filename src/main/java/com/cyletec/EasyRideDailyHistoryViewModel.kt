package com.cyletec

import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import ch.sbb.mobile.android.vnext.common.model.UiError
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceSummaryDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.PaginatedInvoiceDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The EasyRide history by day, written from its callers (EasyRideDailyHistoryFragment, the load-more
 * row's ClickListener2 kind 13 and HistoryScrollListener): the invoice days come page by page from
 * the EasyRide backend and become the rows of TicketingListAdapter's history mode: the outstanding
 * payment, a month header before each month's days, and at the end a loading row while more pages
 * stand or an error row when a page failed.
 */
class EasyRideDailyHistoryViewModel internal constructor(
    private val paymentViewModel: EasyRideViewModel,
    private val loadPage: suspend (next: String?) -> PaginatedInvoiceDto,
) : ViewModel() {

    class Factory(private val paymentViewModel: EasyRideViewModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            EasyRideDailyHistoryViewModel(paymentViewModel) { next -> EasyRideApi.fetchInvoicePage(next) } as T
    }

    private val days = ArrayList<InvoiceSummaryDto>()
    private var nextPageId: String? = null
    private var pendingAmount: PriceBigDecimal? = null
    private var error: UiError? = null
    private var job: Job? = null

    private val items = MutableStateFlow<List<Any>>(listOf(LoadingItem(false)))
    val historyItems: StateFlow<List<Any>> = items.asStateFlow()

    init {
        load(true)
    }

    fun refresh() {
        load(true)
    }

    /**
     * [reset] reads the days again from the first page; otherwise the next page is read, once the
     * last one told that more stand and while no page is loading.
     */
    fun load(reset: Boolean) {
        if (!reset && (job?.isActive == true || nextPageId == null)) return
        job?.cancel()
        job = viewModelScope.launch {
            try {
                val page = loadPage(if (reset) null else nextPageId)
                if (reset) days.clear()
                days.addAll(page.results)
                nextPageId = page.nextPageId
                pendingAmount = page.totalAmountOfPendingPayments
                error = null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error = UserFacingException.fromThrowable(e).toUiError()
            }
            items.value = rows()
        }
    }

    private fun rows(): List<Any> {
        val rows = ArrayList<Any>()
        val amount = pendingAmount
        if (amount != null && amount.signum() > 0) {
            val paymentMethod = paymentViewModel.easyRidePreferences.getPaymentMethod()
            rows.add(
                PaymentPendingItem(
                    paymentMethod,
                    if (paymentMethod != null) 1 else 0,
                    amount,
                    paymentViewModel.purchasePending.value == true,
                    false,
                )
            )
        }
        var month: java.time.LocalDate? = null
        for (day in days) {
            val dayMonth = day.day.withDayOfMonth(1)
            if (dayMonth != month) {
                rows.add(HistoryHeaderItem(dayMonth, false))
                month = dayMonth
            }
            rows.add(PastTripDayItem(day))
        }
        val failure = error
        if (failure != null) {
            rows.add(HistoryErrorItem(failure, true))
        } else if (nextPageId != null) {
            // With a screen reader the row offers "load more" instead of loading on scroll.
            val accessibility = paymentViewModel.appContext.getSystemService(AccessibilityManager::class.java)
            rows.add(LoadingItem(accessibility?.isTouchExplorationEnabled == true))
        }
        return rows
    }
}

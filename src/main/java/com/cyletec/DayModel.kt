package com.cyletec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.time.LocalDate

/**
 * The day history's view model factory, written from its caller (EasyRideDayHistoryFragment's
 * createDayModel): the day and the EasyRide backend it loads that day from.
 */
class DayModel(private val day: LocalDate, private val api: EasyRideApi) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        EasyRideDayHistoryViewModel(day) { api.fetchInvoices(it) } as T
}

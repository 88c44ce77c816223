package com.cyletec

import androidx.lifecycle.ViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Stand-in written from its caller (TimetableInternationalInputFragment): the international input
 * step's optional return date and its loading, refreshing and submitting flags.
 */
class TimetableInternationalInputViewModel : ViewModel() {

    val mutableReturnDateTime = MutableStateFlow<LocalDateTime?>(null)

    val returnDateTime: StateFlow<LocalDateTime?> = mutableReturnDateTime.asStateFlow()

    val isLoading = MutableStateFlow(false)

    val isRefreshing = MutableStateFlow(false)

    val isSubmitting = MutableStateFlow(false)
}

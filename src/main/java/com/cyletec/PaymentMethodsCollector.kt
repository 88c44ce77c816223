/*
 * Rebuilds the payment method list inside a departure table state and keeps the state's variant.
 * For silent-loading and cached states, a loader runs on the IO dispatcher and rebuilds the list
 * from the state's payment methods data. Error and loading states pass through unchanged. Any
 * other state reports an unmatched branch and yields null.
 */
package com.cyletec
import com.cyletec.ErrorReporter2 as Fail
import com.cyletec.CoroutineBuilders as CoroutineLauncher
import kotlinx.coroutines.Dispatchers

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto

class PaymentMethodsCollector(private val viewModel: PaymentMethodsViewModel) :
    ArrowAction3<DepartureTableState, Boolean?, List<*>?, Long?, DepartureTableState?> {

    override suspend operator fun invoke(
        departureTableState: DepartureTableState,
        flag: Boolean?,
        list: List<*>?,
        duration: Long?
    ): DepartureTableState? {
        val value: DepartureTableState
        // A null flag counts as false, so the loader receives false as the tablet flag.
        val isTablet = flag == true
        when (departureTableState) {
            is SilentLoading -> {
                val data = departureTableState.data as PaymentMethodsDto
                value = SilentLoading(
                    CoroutineLauncher.withCoroutineContext(
                        Dispatchers.IO,
                        PaymentMethodListLoader(viewModel, data, duration, isTablet, list, null)
                    ) as List<*>?
                )
            }

            is CachedOutcome -> {
                val data = departureTableState.data as PaymentMethodsDto
                value = CachedOutcome(
                    CoroutineLauncher.withCoroutineContext(
                        Dispatchers.IO,
                        PaymentMethodListLoader(viewModel, data, duration, isTablet, list, null)
                    ) as List<*>?
                )
            }

            is ErrorResult, is DepartureTableLoading -> return departureTableState
            else -> {
                Fail.noBranchMatched()
                return null
            }
        }
        // A cached outcome without a duration is replaced by the loading state. With duration
        // null, a CachedOutcome returns DepartureTableLoading.INSTANCE. With duration 5000, it is
        // returned as built.
        return if (duration != null || value !is CachedOutcome) {
            value
        } else {
            DepartureTableLoading.INSTANCE
        }
    }
}

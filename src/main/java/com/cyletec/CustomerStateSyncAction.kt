/*
 * Refreshes the customer-state flags in payment preferences. It skips the work when onboarding is
 * incomplete (unless forced), when offline, or when the stored last-fetch time is less than one
 * whole day old. The check and update run under the repository mutex, so concurrent calls read and
 * write the timestamp one at a time.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.easyride.CustomerStateResult
import kotlinx.coroutines.sync.withLock
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/** Fetches the customer state at most once per day and stores the resulting flags. */
class CustomerStateSyncAction(
    private val repository: EasyRideRepository,
    private val force: Boolean,
) {
    suspend operator fun invoke() {
        if (!repository.paymentPreferences.isOnboardingCompleted && !force) return
        if (!repository.networkStatus.isConnected) return
        repository.mutex.withLock {
            val last =
                repository.paymentPreferences
                    .getPreferences()
                    .getString("KEY_LAST_FETCH_CUSTOMER_STATE_SYNC_DATE_TIME", null)
            if (last != null) {
                val diffDays =
                    ChronoUnit.DAYS.between(
                        LocalDateTime.parse(last, DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                        DateTimeProvider.now(),
                    )
                // ChronoUnit.DAYS counts whole days: a fetch at 08:00 and a check at 07:59 the
                // next day give 0 and return early, while 08:00 gives 1 and proceeds.
                if (diffDays <= 0) return
            }
            try {
                val api = repository.api
                val customerState = ServiceFactory.create(api.client).fetchCustomerState(api.authToken)
                when (customerState.result) {
                    CustomerStateResult.CUSTOMER_STATE_ONE -> repository.paymentPreferences.setHasPastTrips(true)
                    CustomerStateResult.CUSTOMER_STATE_TWO -> repository.paymentPreferences.setHasPastTrips(false)
                    CustomerStateResult.CUSTOMER_STATE_THREE -> repository.paymentPreferences.setAgbUpdatePending(true)
                }
                // The timestamp is saved only after a successful fetch, so a failed fetch is tried
                // again on the next call.
                repository.paymentPreferences.setLastFetchCustomerStateSyncDateTime(LocalDateTime.now())
            } catch (_: Exception) {
                // After a failure before onboarding completes, which is reachable only with force,
                // defaults are written: terms update pending and no past trips.
                if (!repository.paymentPreferences.isOnboardingCompleted) {
                    repository.paymentPreferences.setAgbUpdatePending(true)
                    repository.paymentPreferences.setHasPastTrips(false)
                }
            }
        }
    }
}

/*
 * Builds a flow body that repeatedly loads the security element from the scope's manager and emits
 * customer data built from it, or an empty CustomerData when none loads. Before each load it
 * suspends until the manager's activated state is true, handing the continuation to an
 * AvailabilityObserver. The loop stops only once the collecting coroutine is no longer active.
 */
package com.cyletec

import androidx.sqlite.db.SupportSQLiteDatabase
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel
import ch.sbb.spc.SwissPassMobileSecurityElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.suspendCoroutine

internal object BarcodeRenewalCoroutine {

    /**
     * Emits the customer data of the current security element while active,
     * renewed after the element's renewal interval (30 seconds by default).
     */
    fun renewCustomerData(
        scope: BarcodeRenewalScope
    ): suspend FlowCollector<CustomerData>.() -> Unit = {
        val repository = scope.manager
        while (coroutineContext.isActive) {
            // The `!!` requires activatedState to hold a value when read, and a null throws. While
            // it is false, the coroutine stays suspended until the continuation passed to
            // AvailabilityObserver is resumed.
            if (!repository.activatedState.value!!) {
                // waits until the repository reports to be ready
                suspendCoroutine<Unit> { continuation ->
                    repository.activatedState.observeForever(AvailabilityObserver(continuation, repository.activatedState))
                }
            }
            var renewalDelay = 30L
            val securityElement: SwissPassMobileSecurityElement? = repository.loadSecurityElement()
            if (securityElement != null) {
                emit(scope.buildCustomerData(securityElement))
                // Zero or negative intervals keep the 30-second default. For example, an interval
                // of 45 gives a delay of 45 000 ms.
                if (securityElement.barcodeRenewalIntervalSeconds > 0) {
                    renewalDelay = securityElement.barcodeRenewalIntervalSeconds.toLong()
                }
            } else {
                emit(CustomerData())
            }

            // Seconds are converted to milliseconds here, and delay is cancellable, so
            // cancellation can also end the loop at this point.
            delay(renewalDelay * 1000L)
        }
    }

}

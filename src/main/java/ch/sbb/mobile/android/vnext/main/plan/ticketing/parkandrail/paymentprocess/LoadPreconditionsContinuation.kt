/*
 * Fetches the user's consent data through a UserService client and posts it to dialogState; any
 * failure goes to handleError instead of being thrown.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess

import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState
import com.cyletec.ApiClient
import com.cyletec.ApiClientFactory
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.UserService

/** Loads the user's purchase preconditions after they were not met and publishes them. */
internal suspend fun ParkAndRailLoggedInPurchaseProcessViewModel.loadPreconditions() {
    stateMachine.requireState(PurchaseState.FailedPreconditions::class)
    try {
        // A new service client is built from ApiClient.serviceFactory on every call.
        val preconditions = ApiClientFactory.create<UserService>(ApiClient.serviceFactory).getUserConsent()
        dialogState.post(preconditions)
    } catch (e: Exception) {
        handleError(e)
    }
}

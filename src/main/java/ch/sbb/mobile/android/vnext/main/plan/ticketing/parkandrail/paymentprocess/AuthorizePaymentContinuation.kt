/*
 * Decides how an authorized payment continues without asking the user: B2B methods without a
 * payment-details token, and payments with a zero or missing amount or no confirmation
 * requirement, all go straight to DatatransCompleted with a null transaction id; any other case
 * runs confirmPurchase on the main dispatcher.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.asB2B
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.isB2B
import com.cyletec.orZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigDecimal

/** Handles an authorized payment: either completes it directly or asks for a confirmation on the main thread. */
internal suspend fun ParkAndRailLoggedInPurchaseProcessViewModel.authorizePayment(authorization: PaymentMethodAuthorizationDto) {
    val paymentMethod = selectedPaymentMethod
    stateMachine.requireState(PurchaseState.Authorized::class)
    if (paymentMethod.isB2B() && paymentMethod.asB2B().paymentDetails().token == null) {
        setPurchaseState(PurchaseState.DatatransCompleted(authorization, null))
        return
    }
    // A null amount counts as zero through orZero, and compareTo is used because BigDecimal equals
    // would treat 0.00 and 0 as different.
    val amountNotZero = authorization.amount.orZero().compareTo(BigDecimal.ZERO) != 0
    if (!amountNotZero || !authorization.requiresConfirmation) {
        setPurchaseState(PurchaseState.DatatransCompleted(authorization, null))
        return
    }
    withContext(Dispatchers.Main.immediate) { confirmPurchase() }
}

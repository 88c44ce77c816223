/*
 * Runs the Authorized step and chooses how payment continues. A B2B purchase without its own
 * payment method goes straight to DatatransCompleted with no transaction id, and so does a zero
 * total or one that needs no authentication. Otherwise the view model's biometric event is emitted
 * and the state stays at Authorized.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.asB2B
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.isB2B
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel.PurchaseState

import com.cyletec.orZero

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthorizedPaymentCoroutine(
    private val viewModel: LoggedInPurchaseProcessViewModel,
    private val authorization: PaymentMethodAuthorizationDto
) {
    suspend operator fun invoke() {
        val paymentMethod = viewModel.paymentMethodFlow
        viewModel.stateMachine.requireState(PurchaseState.Authorized::class)

        // A B2B purchase without a payment method of its own (paid by invoice) skips the payment
        // step. It goes straight to DatatransCompleted with no transaction id.
        if (paymentMethod.isB2B() && paymentMethod.asB2B().requirePurchaseData().paymentMethodDto == null) {
            viewModel.updateState(PurchaseState.DatatransCompleted(authorization, null))
        } else if (authorization.totalAmount.orZero.compareTo(BigDecimal.ZERO) != 0 && authorization.performAuthentication) {
            withContext(Dispatchers.Main) {
                viewModel.biometricEvent.emit(Unit)
            }
        } else {
            // Reached when the total is zero or authentication is not requested, so no biometric
            // prompt is shown.
            viewModel.updateState(PurchaseState.DatatransCompleted(authorization, null))
        }
    }
}

package com.cyletec

import androidx.core.content.edit
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodConfirmDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodRequestDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.state.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.UserService
import java.time.LocalDate

class PaymentMethodConfirmer(
    private val owner: OevgActivationViewModel,
    private val paymentMethodType: PaymentMethodType,
    // The confirm request's roles (PaymentMethodConfirmDto, postUserPaymentMethodsConfirm): the
    // Datatrans transaction, the init's process id and the method's identifier (the path).
    private val transactionId: String,
    private val processId: String,
    private val paymentMethodId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = owner.initState
        // The account's stores: the session (Cache) and the stored payment method (PaymentPreferences).
        val repository = owner.dispatcherProvider
        val halfFarePlusModel = owner.activationModel

        try {
            val response = ApiClientFactory.create<UserService>(ApiClient.serviceFactory)
                .postUserPaymentMethodsConfirm(
                    PaymentMethodConfirmDto(
                        paymentMethodType,
                        transactionId,
                        processId,
                        null,
                        listOf(halfFarePlusModel.contractId),
                        null,
                    ),
                    paymentMethodId,
                    true,
                )
            // The stored method is checked against the confirmed list (cleared when it is gone) before
            // the response is inspected; if it throws, the state becomes an ErrorResult.
            repository.ticketRepository.refreshPaymentMethod(response)

            val confirmedModel: PaymentMethodDto.HalfFarePlusPaymentMethodDto? = response
                .halfFarePlusPaymentMethods
                .firstOrNull { it.contractId == halfFarePlusModel.contractId }

            // The activation model carries one date, the card's validity start: only the payment
            // method of an activation whose card has already begun (no date, or a date before
            // today) resets the stored choices, as AccountManager.resetPaymentMethodIfNeeded does
            // when a Half-Fare Plus card becomes valid. A card starting today is not reset here.
            val validFrom = halfFarePlusModel.validFrom
            val expiredModel = confirmedModel
                ?.takeIf { validFrom == null || validFrom.isBefore(LocalDate.now()) }

            // Records the reset contract id, then clears the latest payment method and the current
            // selection.
            if (expiredModel != null) {
                val id = halfFarePlusModel.contractId
                // The same record and reset AccountManager.resetPaymentMethodIfNeeded makes.
                val session = repository.session
                session.preferences.edit {
                    putString("KEY_LATEST_CONTRACT_ID_RESETTING_PM", id)
                }
                session.setDefaultPaymentMethod(null)
                repository.ticketRepository.setPaymentMethod(null)
            }

            // Holds null when no confirmed method matches the contract or nothing was reset.
            state.value = CachedOutcome(expiredModel)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any exception, including one from the refresh or the preferences, becomes an ErrorResult.
            state.value = ErrorResult(AppError.from(e), false, null, 6)
        }
    }
}

/**
 * The activation's first step, which the sheet's activate button launches (the other version's click ran
 * SuspendTaskContinuation2 kind 15 over this view model): the Half-Fare Plus payment method is requested for
 * the activation's contract (the request's halfFarePlusContractId); its init data is kept for a restart
 * (StateBundleSaver kind 28) and its Datatrans transaction starts on the main thread, as on a restart
 * (CoroutineTaskRunner kind 20), whose result PaymentMethodConfirmer confirms. A failed request becomes an
 * ErrorResult, as a failed confirmation does.
 */
suspend fun OevgActivationViewModel.activate() {
    val init = try {
        ApiClientFactory.create<UserService>(ApiClient.serviceFactory)
            .postUserPaymentMethods(PaymentMethodRequestDto(PaymentMethodType.HALF_FARE_PLUS, activationModel.contractId))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        initState.value = ErrorResult(AppError.from(e), false, null, 6)
        return
    }
    initData = init
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main, TicketingCoroutine(init, this, null, 6) as suspend CoroutineScope.() -> Any?)
}

/**
 * The confirm step of a plain payment-method registration, once the Datatrans transaction of the
 * registration's init succeeded: the confirm endpoint the activation above uses, with the
 * transaction, the init's process id, the registration's role and the traveler's Half-Fare Plus
 * contracts (so their methods come back in the answer). The answer is published as paymentMethods
 * with state Success (what the add screens finish on); the init data, saved for a restart while the
 * registration runs, is dropped. A failure goes to flagHolder (the error dialog) and clears the
 * state, as the registration's first step (MultiBodySuspendLambda kind 20) does.
 */
suspend fun PaymentMethodRegistrationViewModel.confirmRegistration(
    paymentMethodType: PaymentMethodType,
    transactionId: String,
    processId: String,
    paymentMethodId: String,
) {
    try {
        val contractIds = travelerDatabase.getTraveler().getSwissPassIds()
        val response = withContext(Dispatchers.IO) {
            ApiClientFactory.create<UserService>(ApiClient.serviceFactory).postUserPaymentMethodsConfirm(
                PaymentMethodConfirmDto(paymentMethodType, transactionId, processId, roleId, contractIds, null),
                paymentMethodId,
                true,
            )
        }
        initData = null
        paymentMethods = response
        state.value = ViewState.Success
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        flagHolder.emit(ErrorFactory.fromThrowable(e))
        state.value = null
    }
}

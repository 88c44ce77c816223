package com.cyletec

import androidx.core.content.edit
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodConfirmDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import kotlinx.coroutines.CoroutineScope
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.UserService
import java.time.LocalDate

class PaymentMethodConfirmer(
    private val owner: OevgActivationViewModel,
    private val paymentMethodType: PaymentMethodType,
    private val contractId: String,
    private val tokenId: String,
    private val token: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = owner.initState
        val repository = owner.paymentMethodsManager
        val halfFarePlusModel = owner.activationModel

        try {
            val response = ApiClientFactory.create<UserService>(ApiClient.serviceFactory)
                .postUserPaymentMethodsConfirm(
                    PaymentMethodConfirmDto(
                        paymentMethodType,
                        contractId,
                        tokenId,
                        null,
                        listOf(halfFarePlusModel.contractId),
                        null,
                    ),
                    token,
                    true,
                )
            // Runs before the response is inspected; if it throws, the state becomes an ErrorResult.
            repository.refreshPaymentMethods(false)

            val confirmedModel: PaymentMethodDto.HalfFarePlusPaymentMethodDto? = response
                .paymentMethods
                .firstOrNull { it.contractId == halfFarePlusModel.contractId }

            // Only a payment method of an activation that is no longer valid gets reset.
            val validUntil = halfFarePlusModel.validUntil
            // A null validUntil counts as expired. validUntil equal to today is not before today,
            // so a model valid until today is not reset.
            val expiredModel = confirmedModel
                ?.takeIf { validUntil == null || validUntil.isBefore(LocalDate.now()) }

            // Records the reset contract id, then clears the latest payment method and the current
            // selection.
            if (expiredModel != null) {
                val id = halfFarePlusModel.contractId
                val preferences = repository.preferences
                preferences.sharedPreferences.edit {
                    putString("KEY_LATEST_CONTRACT_ID_RESETTING_PM", id)
                }
                preferences.setLatestPaymentMethod(null)
                repository.selection.select(null)
            }

            // Holds null when no confirmed method matches the contract or the activation is still
            // valid.
            state.value = CachedOutcome(expiredModel)
        } catch (e: Exception) {
            // Any exception, including one from the refresh or the preferences, becomes an ErrorResult.
            state.value = ErrorResult(AppError.from(e), false, null, 6)
        }
    }
}

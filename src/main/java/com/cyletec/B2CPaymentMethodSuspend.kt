/*
 * Returns the user's single EasyRide-capable B2C payment method. The repository cache is read
 * first; on a miss, the methods for all travelers' SwissPass ids are fetched and the result is
 * cached. A method qualifies only if EasyRide supports its type and it is not invalid. A
 * half-fare-plus method additionally needs a traveler card with the same contract id that is valid
 * now.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import java.time.LocalDateTime

suspend fun PaymentMethodRepository.loadB2CPaymentMethod(): PaymentMethodInfo.B2C {
    return cache.get() ?: run {
        val currentTravelerModel = travelerDatabase.getAllTravelers()
        val allSwissPassIdNumbers = currentTravelerModel.swissPassIds
        val paymentMethodsDto = apiClient.fetchUserPaymentMethods(swissPassIds = allSwissPassIdNumbers)
        val allPaymentMethods = paymentMethodsDto.allPaymentMethods
        // The error is chosen up front. It is MessageException2 when methods or SwissPass ids
        // exist, and NoPaymentMethodAvailableException only when both are empty.
        val noPaymentMethodAvailableException = when {
            !allPaymentMethods.isNullOrEmpty() || allSwissPassIdNumbers.isNotEmpty() -> {
                MessageException2("EasyRideNoPaymentMethodSet")
            }
            else -> {
                NoPaymentMethodAvailableException(allowedPaymentMethodsPerRole = paymentMethodsDto.allowedPaymentMethodsPerRole(true))
            }
        }

        val now = LocalDateTime.now()
        // singleOrNull yields null for zero matches and also for two or more, so both cases throw
        // the prepared exception.
        val suitablePaymentMethodDto = allPaymentMethods.orEmpty().singleOrNull { paymentMethod ->
            val easyRideSupported = paymentMethod.paymentMethodType.isSupportedByEasyRide() && paymentMethod.isInvalid.not()
            // supportedRule is null only for HALF_FARE_PLUS, which sends the check into the card
            // lookup below. That branch casts the method to HalfFarePlusPaymentMethodDto.
            val supportedRule: Boolean? = easyRideSupported.takeIf { paymentMethod.paymentMethodType != PaymentMethodType.HALF_FARE_PLUS }
            supportedRule ?: run {
                val halfFarePlusPaymentMethod = paymentMethod as PaymentMethodDto.HalfFarePlusPaymentMethodDto
                val halfFarePlusCard = currentTravelerModel.halfFarePlusCards
                    .firstOrNull { it.contractId == halfFarePlusPaymentMethod.contractId }
                easyRideSupported && halfFarePlusCard != null && halfFarePlusCard.isValidAt(now)
            }
        } ?: throw noPaymentMethodAvailableException

        PaymentMethodInfo.B2C(
            suitablePaymentMethodDto.identifier,
            suitablePaymentMethodDto.paymentMethodType
        ).also { cache.set(it) }
    }
}

package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodConfirmDto(
    val paymentMethodType: PaymentMethodType,
    val datatransTransactionId: String,
    val processId: String,
    val roleId: String?,
    val halfFarePlusContractIds: List<String>,
    val customDescription: String?,
)

package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import com.squareup.moshi.JsonClass

/**
 * Payment data before and after a change.
 */
@JsonClass(generateAdapter = true)
data class InternationalPaymentDataChangedRequestDto(
  val previousPaymentData: B2BDataDto?,
  val updatedPaymentData: B2BDataDto?
)

package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import com.cyletec.co4

/**
 * Payment data before and after a change.
 */
@co4(generateAdapter = true)
data class InternationalPaymentDataChangedRequestDto(
  val previousPaymentData: B2BDataDto?,
  val updatedPaymentData: B2BDataDto?
)

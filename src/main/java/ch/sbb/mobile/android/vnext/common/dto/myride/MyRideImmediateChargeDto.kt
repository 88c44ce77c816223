package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.co4

/**
 * This is a plain class, not a data class, so equals compares identity, not paymentCardId.
 */
@co4(generateAdapter = true)
class MyRideImmediateChargeDto(
    val paymentCardId: String,
)

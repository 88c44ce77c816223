/*
 * Plain class with one required payment card id, so it has no data-class equals or copy.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MyRideImmediateChargeDto(
    val paymentCardId: String,
)

/*
 * Pairs a required state result with an optional offboarding status.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomerStateDto(
  val result: CustomerStateResult,
  val offboardingStatus: MyRideOffboardingStatus?
)

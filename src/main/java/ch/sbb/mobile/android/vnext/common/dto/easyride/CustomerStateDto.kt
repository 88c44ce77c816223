package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.co4

/**
 * result is required, while offboardingStatus may be null or absent.
 */
@co4(generateAdapter = true)
class CustomerStateDto(
  val result: CustomerStateResult,
  val offboardingStatus: MyRideOffboardingStatus?
)

package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.co4

/**
 * The only field is required, so the adapter returns null when it is missing.
 */
@co4(generateAdapter = true)
public data class MyRideOnboardingSubscriptionDto(
  val subscription: MyRideSubscriptionModel,
)

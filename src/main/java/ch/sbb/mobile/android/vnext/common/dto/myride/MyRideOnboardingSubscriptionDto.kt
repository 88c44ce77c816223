/*
 * Wraps a single required MyRideSubscriptionModel under the key "subscription".
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MyRideOnboardingSubscriptionDto(
  val subscription: MyRideSubscriptionModel,
)

/*
 * Pairs a trigger type with a subscription model; both fields are required.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyRideCommunityTriggerRequestDto(
    val triggerName: MyRideCommunityTriggerType,
    val subscriptionModel: MyRideSubscriptionModel,
)

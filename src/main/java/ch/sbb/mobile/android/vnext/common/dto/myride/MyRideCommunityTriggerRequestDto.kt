package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.co4

/**
 * Both fields are required, so the adapter returns null if either one is absent or null.
 */
@co4(generateAdapter = true)
data class MyRideCommunityTriggerRequestDto(
    val triggerName: MyRideCommunityTriggerType,
    val subscriptionModel: MyRideSubscriptionModel,
)

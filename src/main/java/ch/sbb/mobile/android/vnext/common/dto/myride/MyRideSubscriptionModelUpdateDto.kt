/*
 * Holds a single subscriptionModel value, the body of the subscription model update request.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyRideSubscriptionModelUpdateDto(
        val subscriptionModel: MyRideSubscriptionModel
)

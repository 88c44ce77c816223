package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.co4

/**
 * The paired adapter returns null unless subscriptionModel is present and non-null.
 */
@co4(generateAdapter = true)
data class MyRideSubscriptionModelUpdateDto(
        val subscriptionModel: MyRideSubscriptionModel
)

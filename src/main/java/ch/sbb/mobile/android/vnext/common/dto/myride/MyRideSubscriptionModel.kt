package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.SerializableEnum

/**
 * subscription model for MyRide.
 */
@SerializableEnum
enum class MyRideSubscriptionModel {
    /**
     * Unlike MyRideRegistrationState, this annotation declares no fallback constant.
     */
    BASIC,
    SMART,
}

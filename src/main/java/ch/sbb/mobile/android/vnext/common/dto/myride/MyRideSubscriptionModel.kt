package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.SerializableEnum as mba

/**
 * subscription model for MyRide.
 */
@mba
enum class MyRideSubscriptionModel {
    /**
     * Unlike MyRideRegistrationState, this annotation declares no fallback constant.
     */
    BASIC,
    SMART,
}

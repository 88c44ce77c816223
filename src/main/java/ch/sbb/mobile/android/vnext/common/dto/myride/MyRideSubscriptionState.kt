package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.SerializableEnum as mba

/**
 * No fallback constant is named here, unlike MyRideTravelClassAllJourneys.
 */
@mba
enum class MyRideSubscriptionState {
    SUBSCRIBED,
    ACTIVE,
    CANCELLED,
    NOT_YET_ACTIVATED

}

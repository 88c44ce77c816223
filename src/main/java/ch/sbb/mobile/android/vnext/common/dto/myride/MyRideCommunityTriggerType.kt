/*
 * Closed set of fifteen trigger names used as triggerName. Unlike the cluster status, its
 * annotation declares no fallback.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.SerializableEnum

@SerializableEnum
enum class MyRideCommunityTriggerType {
    APP_START,
    BACKGROUND,
    BASIC_TO_SMART,
    SMART_TO_BASIC,
    CHECK_IN,
    CHECK_OUT,
    CHECK_OUT_PRICE_SCREEN,
    NEW_BONUS_LEVEL,
    TRIP_PRICE_INFORMATION,
    TAB_PROFILE,
    SCREEN_PAST_TRIPS,
    CANCEL_MYRIDE_FIELDTEST,
    BIBO_FEEDBACK,
    PAUSE_BIBO,
    CANCEL_BIBO_FIELDTEST
}

/*
 * Seven fixed feedback issue categories, marked with the SerializableEnum annotation.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.SerializableEnum

@SerializableEnum enum class CockpitFeedbackIssue {
    MAP_POSITION,
    DESTINATION,
    SCHEDULE,
    COACH_NUMBER,
    ILLUSTRATION,
    SHARING,
    DIRECTION,
}

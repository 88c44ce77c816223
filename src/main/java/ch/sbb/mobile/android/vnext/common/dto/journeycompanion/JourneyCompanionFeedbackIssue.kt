/*
 * Lists the fixed feedback topics a user can tick, each constant exposing its checkbox label's
 * string resource id as titleRes from HasTitleRes.
 */
package ch.sbb.mobile.android.vnext.common.dto.journeycompanion

import com.cyletec.HasTitleRes
import androidx.annotation.Keep
import com.cyletec.StringResourceIds as StringResourceIds3

@Keep
enum class JourneyCompanionFeedbackIssue(override val titleRes: Int) : HasTitleRes {
    PRAISE(StringResourceIds3.ipv_feedback_checkbox_0),
    JOURNEY_OVERVIEW(StringResourceIds3.companion_feedback_checkbox_1),
    MAP(StringResourceIds3.companion_feedback_checkbox_2),
    JOURNEY_INFORMATION(StringResourceIds3.companion_feedback_checkbox_3),
    ADDITIONAL_INFORMATION(StringResourceIds3.companion_feedback_checkbox_4),
    CHANGE(StringResourceIds3.companion_feedback_checkbox_5),
    OTHER(StringResourceIds3.companion_feedback_checkbox_6)
}

/*
 * Enumerates feedback choices, each carrying a string resource id exposed as titleRes through
 * HasTitleRes; several reuse ipv_feedback ids.
 */
package ch.sbb.mobile.android.vnext.common.dto.explore

import com.cyletec.HasTitleRes
import androidx.annotation.Keep
import com.cyletec.StringResourceIds as StringResources

@Keep
enum class ExploreFeedbackIssue(override val titleRes: Int) : HasTitleRes {
    PRAISE(StringResources.ipv_feedback_checkbox_0),
    HOME(StringResources.explore_feedback_checkbox_1),
    CALENDAR(StringResources.explore_feedback_checkbox_2),
    TRAVELLERS(StringResources.explore_feedback_checkbox_3),
    CONNECTIONS(StringResources.explore_feedback_checkbox_4),
    OFFERS(StringResources.ipv_feedback_checkbox_2),
    RESERVATION(StringResources.ipv_feedback_checkbox_3),
    TICKETS(StringResources.ipv_feedback_checkbox_6),
    OTHER(StringResources.ipv_feedback_checkbox_7);

}

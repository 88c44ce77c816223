/*
 * Carries a feedback submission: a required topic from a fixed set, an optional message, and a
 * string-to-string map of custom content.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass
import com.cyletec.SerializableEnum as JsonEnum

@JsonClass(generateAdapter = true)
data class FeedbackDto(
    val topic: FeedbackTopic,
    val message: String?,
    val customContent: Map<String, String>
) {
    @JsonEnum
    enum class FeedbackTopic {
        OBI,
        EXPLORE,
        SHOWCASE,
        JOURNEY_COMPANION,
    }
}

package ch.sbb.mobile.android.vnext.main

import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideCommunityTriggerType

/**
 * A request to show a myRide survey: its page, the title to show it under and what triggered it.
 */
data class MyRideSurveyRequest(
    val url: String,
    val title: String,
    val trigger: MyRideCommunityTriggerType,
)

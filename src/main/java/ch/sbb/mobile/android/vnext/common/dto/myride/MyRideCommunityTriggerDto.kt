/*
 * Holds a trigger's url, immediate flag and title, all required, plus an optional notification.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyRideCommunityTriggerDto(
    val url: String,
    val immediate: Boolean,
    val title: String,
    val notification: MyRideCommunityNotificationDto?
)

/*
 * Carries a required title and subtitle, read and written by
 * MyRideCommunityNotificationDtoJsonAdapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyRideCommunityNotificationDto(
    val title: String,
    val subtitle: String
)

/*
 * Pairs a required Int badge with an optional MyRideCommunityTriggerDto, triggered.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyRideCommunityTriggerResponseDto(
    val badge: Int,
    val triggered: MyRideCommunityTriggerDto?
)

package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SilentlyLogRequestDto(
    val receivedDate: String,
    val noShowReason: String?,
    val shownToUser: Boolean,
)

package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoboxGroupMessageDto(
    val message: String,
)

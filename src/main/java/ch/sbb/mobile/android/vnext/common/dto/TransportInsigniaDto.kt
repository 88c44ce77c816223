package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransportInsigniaDto(
    val identifier: String?,
    val detail: String?,
    val displayName: String?,
)

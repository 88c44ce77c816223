/*
 * Serializable image record; imageFormat uses serialized name format, url is nullable.
 */
package com.zalririx.sdk.api.domains

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageMeta(
    @SerialName("format")
    val imageFormat: ImageFormat,
    val url: String?
)

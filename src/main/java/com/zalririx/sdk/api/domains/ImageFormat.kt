package com.zalririx.sdk.api.domains

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ImageFormat {
    @SerialName("png")
    PNG,

    @SerialName("jpeg")
    JPEG,
}

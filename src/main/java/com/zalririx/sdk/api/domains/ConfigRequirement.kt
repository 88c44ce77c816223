package com.zalririx.sdk.api.domains

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether a companion configuration needs a field.
 */
@Serializable
enum class ConfigRequirement {
    @SerialName("required")
    REQUIRED,

    @SerialName("optional")
    OPTIONAL,
}

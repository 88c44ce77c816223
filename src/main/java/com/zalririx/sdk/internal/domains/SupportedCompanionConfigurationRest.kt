/*
 * Serializable settings for one companion type: a type string, a maximum count, a required pass
 * requirement, and nullable birth-date and name requirements.
 */
package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.api.domains.ConfigRequirement
import kotlinx.serialization.Serializable

@Serializable
data class SupportedCompanionConfigurationRest(
    val type: String,
    val maximumCompanions: Int,
    val passes: ConfigRequirement,
    val dateOfBirth: ConfigRequirement?,
    val firstName: ConfigRequirement?,
    val lastName: ConfigRequirement?,
)

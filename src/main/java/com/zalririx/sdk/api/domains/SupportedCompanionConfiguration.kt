package com.zalririx.sdk.api.domains

/**
 * What the backend supports for one kind of companion.
 */
interface SupportedCompanionConfiguration {
    val maximumCompanions: Int
    val passes: ConfigRequirement

    interface Human : SupportedCompanionConfiguration {
        val dateOfBirth: ConfigRequirement
        val firstName: ConfigRequirement
        val lastName: ConfigRequirement
    }

    interface Bike : SupportedCompanionConfiguration
}

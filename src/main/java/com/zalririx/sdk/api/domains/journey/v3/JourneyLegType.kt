package com.zalririx.sdk.api.domains.journey.v3

/**
 * Type of JourneyLeg
 */
internal enum class JourneyLegType {
    /**
     * Public transport leg type
     */
    PT,

    /**
     * Non public transport leg type
     */
    NON_PT
}

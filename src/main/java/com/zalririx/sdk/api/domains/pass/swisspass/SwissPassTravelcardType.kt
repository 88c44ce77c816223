package com.zalririx.sdk.api.domains.pass.swisspass

enum class SwissPassTravelcardType {
    TARIFF,
    HALF_FARE,
    ZONES,
    UNKNOWN,
}

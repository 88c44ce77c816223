package com.zalririx.sdk.api.domains.journey.v3

interface JourneyPTLeg {
    val routeInfo: RouteInfo
    val stations: List<TimedStation>
}

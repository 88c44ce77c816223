package com.zalririx.sdk.api.domains.journey.v3

/**
 * A station of a leg, at the time the leg passed it.
 */
interface TimedStation

package com.zalririx.sdk.api.domains.journey.v3

/**
 * The public transport route a leg followed.
 */
interface RouteInfo

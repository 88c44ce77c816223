package com.zalririx.sdk.api.domains.invoice

/**
 * A station passed at a given time.
 */
interface TemporalStation

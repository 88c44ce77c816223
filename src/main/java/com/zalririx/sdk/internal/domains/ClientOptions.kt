package com.zalririx.sdk.internal.domains

/**
 * A client option that was active on a journey.
 */
interface ClientOptions

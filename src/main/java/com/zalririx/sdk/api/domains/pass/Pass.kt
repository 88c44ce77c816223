package com.zalririx.sdk.api.domains.pass

/**
 * A pass held by the user or a companion.
 */
interface Pass

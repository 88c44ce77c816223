package com.zalririx.sdk.api.domains.companion

/**
 * Someone or something the user travels with: a person, a dog or a bike.
 */
interface Companion

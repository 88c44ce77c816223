package com.zalririx.sdk.api.services.tracking

/**
 * Why a check-in did not succeed.
 */
sealed class CheckInError

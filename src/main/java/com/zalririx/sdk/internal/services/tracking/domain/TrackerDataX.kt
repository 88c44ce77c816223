package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.TrackerState

/**
 * What is known of the active tracker, down to whether it is loaded at all.
 */
internal interface TrackerDataX {
    val state: TrackerState
}

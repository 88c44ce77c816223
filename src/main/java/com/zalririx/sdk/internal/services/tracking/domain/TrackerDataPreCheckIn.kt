/*
 * Singleton placeholder with no tracker data, whose state is always CHECK_IN.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.TrackerState

internal object TrackerDataPreCheckIn : TrackerDataX {
    override val state: TrackerState = TrackerState.CHECK_IN
}

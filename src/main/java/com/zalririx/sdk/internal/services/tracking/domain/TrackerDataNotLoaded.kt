/*
 * Singleton placeholder with no tracker data, whose state is always NOT_LOADED.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.TrackerState

internal object TrackerDataNotLoaded : TrackerDataX {
    override val state: TrackerState = TrackerState.NOT_LOADED
}

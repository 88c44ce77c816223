/*
 * Public tracker identifier; create() wraps a raw string in the internal TrackerIdRest.
 */
package com.zalririx.sdk.api.services.tracking.domain

import com.zalririx.sdk.internal.services.tracking.domain.TrackerIdRest

/**
 * Unlike CommunityId, this interface is not sealed.
 */
interface TrackerId {
    fun value(): String

    companion object {
        @JvmStatic
        fun create(value: String): TrackerId = TrackerIdRest(value)
    }
}

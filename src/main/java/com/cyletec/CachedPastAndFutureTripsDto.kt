package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.PastAndFutureTripsDto

/**
 * Stand-in written from its caller (ApiClient): a backend response body with the etag it came with.
 */
data class CachedPastAndFutureTripsDto(val body: PastAndFutureTripsDto, val etag: String)

package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionsDto

/**
 * Stand-in written from its caller (ApiClient): a backend response body with the gpId it came with.
 */
data class CachedInternationalConnectionsDto(val body: InternationalConnectionsDto, val gpId: String)

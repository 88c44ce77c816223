package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueDto

/**
 * Stand-in written from its caller (ApiClient): a backend response body with the gpId it came with.
 */
data class CachedTicketCatalogueDto(val body: TicketCatalogueDto, val gpId: String)

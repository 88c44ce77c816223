package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.RefundOptionsDto

/**
 * Stand-in written from its caller (ApiClient): a backend response body with the gpId it came with.
 */
data class CachedRefundOptionsDto(val body: RefundOptionsDto, val gpId: String)

package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.MarketingPermissionCategory

/**
 * A marketing permission category together with whether the user permits it.
 */
data class PermissionSelection(
    @JvmField val marketingPermissionCategory: MarketingPermissionCategory,
    @JvmField val permitted: Boolean
)

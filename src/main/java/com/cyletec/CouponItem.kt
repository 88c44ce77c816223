package com.cyletec

/**
 * A discount (coupon) that applies to a ticket offer: its id and texts.
 */
data class CouponItem(
    val id: String,
    val title: String,
    val subtitle: String?,
)

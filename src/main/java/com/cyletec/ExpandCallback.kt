package com.cyletec

/**
 * Stand-in written from its callers (ChevronItemDecoration's constructor; PurchaseConfirmationFragment2/3
 * pass a trailing lambda): whether the row at an adapter position gets a chevron.
 */
fun interface ExpandCallback {
    fun hasChevron(position: Int): Boolean
}

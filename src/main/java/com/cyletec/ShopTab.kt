package com.cyletec

/**
 * Tabs of the shop and services screen, with their pager position. The app preferences store the
 * selected one by name.
 */
enum class ShopTab(val tabIndex: Int) {
    QUICK_ACCESS(0),
    SERVICES(1),
}

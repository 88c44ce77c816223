package com.cyletec

/**
 * Tabs of the tickets and travelcards screen, with their pager position. The app preferences store
 * the selected one by name.
 */
enum class TicketsTab(val tabIndex: Int) {
    VALID(0),
    EXPIRED(1),
}

package com.cyletec

/**
 * Stand-in written from its caller (ExploreHomeViewModel): whether the calendar prompt of the
 * explore home list may be shown or was dismissed.
 */
enum class CalendarPromptState {
    POSSIBLE,
    DISMISSED,
}

package com.cyletec

/**
 * Where now lies relative to a journey companion card's display window (before it, in it, after
 * it). Written from its callers (JourneyCompanionCardDto, CardClickListener).
 */
enum class JourneyCompanionCardDisplayStatus {
    FUTURE,
    CURRENT,
    PAST,
}

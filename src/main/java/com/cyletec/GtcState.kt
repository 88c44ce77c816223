package com.cyletec

/**
 * Whether the terms and conditions must be shown: not at all, for a first acceptance, or for an
 * updated version previously accepted. Written from its callers (EasyRideViewModel,
 * NavigateErrorBlock).
 */
enum class GtcState {
    NONE,
    INITIAL,
    UPDATE,
}

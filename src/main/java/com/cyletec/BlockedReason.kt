package com.cyletec

/**
 * Written from its callers (PreflightCheckCoroutine, EasyRideUserState, JourneyStateCoroutine): why
 * the user is blocked, as the preflight check's user message gives it (title and detail; both
 * null when the check sends no message).
 */
data class BlockedReason(
    val title: String?,
    val detail: String?,
)

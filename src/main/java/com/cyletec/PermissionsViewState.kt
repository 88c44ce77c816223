package com.cyletec

/**
 * Written from its callers (MarketingPermissionsPresenter's state, TrackingSuspendAction kind 21):
 * the marketing permission selections shown, whether the backend asks for a marketing decision,
 * and whether the user changed the selection here (then a server answer no longer overwrites it).
 */
data class PermissionsViewState(
    @JvmField val permissions: List<PermissionSelection>,
    @JvmField val isDecisionRequired: Boolean,
    @JvmField val isModified: Boolean,
)

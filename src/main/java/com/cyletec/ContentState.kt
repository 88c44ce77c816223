package com.cyletec

/**
 * Written from its callers (InfosAndOffersView, MarketingPermissionCollector,
 * MarketingPermissionsViewModel): the loaded state of the infos-and-offers permission view, with
 * the permission selections shown and whether the switch is locked.
 */
data class ContentState(
    @JvmField val permissions: List<PermissionSelection>,
    @JvmField val locked: Boolean,
) : ViewState2 {
    override val isLoading: Boolean
        get() = false
}

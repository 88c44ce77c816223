package com.cyletec

/**
 * State shown by the infos-and-offers permission view (InfosAndOffersView): content, error or a
 * loading state; written from its callers, which read only [isLoading] on the base type.
 */
interface ViewState2 {
    val isLoading: Boolean
}

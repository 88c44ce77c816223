package com.cyletec

import ch.sbb.mobile.android.vnext.common.state.ViewState

/**
 * A screen's view state together with the data last loaded for it and the view state before it.
 */
data class ViewStateHolder(
    @JvmField val viewState: ViewState,
    @JvmField val data: Any?,
    @JvmField val previousViewState: ViewState,
) {
    @JvmField
    val state: ViewState = viewState

    @JvmField
    val previousState: ViewState = previousViewState

    /** Loading again: the data stays, and the loading is silent while there is data to show. */
    fun toLoading(): ViewStateHolder =
        ViewStateHolder(ViewState.Loading(data != null), data, viewState)

    /**
     * Back to loading (not silent); the data stays, as the trip's refetch is based on it
     * (TripDetailViewModel.loadTrip reads it right after the reset).
     */
    fun reset(): ViewStateHolder =
        ViewStateHolder(ViewState.Loading(false), data, ViewState.Loading(false))
}

package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.UiError

/**
 * Stand-in written from its readers (InfosAndOffersView, TaskRunnable6): the failed state of the
 * infos-and-offers permission view, with the error, whether a retry is offered and the title to
 * show (0 for none).
 */
data class ErrorState2(
    @JvmField val error: UiError,
    @JvmField val retryable: Boolean,
    @JvmField val titleResId: Int,
) : ViewState2 {
    override val isLoading: Boolean
        get() = false
}

package com.cyletec

import ch.sbb.mobile.android.vnext.common.state.ViewState

/**
 * Shows a loading state, then refreshes or loads the form depending on [FormViewModel.useRetry] and saves it.
 * If refreshing or loading fails, the state is cleared and the error is posted instead of saving.
 */
suspend fun FormViewModel.reloadForm(refresh: Boolean) {
    // Loading is shown before any work starts, so the UI reflects it even while refreshing.
    attachments.value = ViewState.Loading(false)

    try {
        if (useRetry.value) {
            refreshForm()
        } else {
            loadForm()
        }
    } catch (error: Exception) {
        // On failure the state is cleared rather than set to an error. The error goes out through
        // errorEvents.
        attachments.value = null
        val appError = Simple.fromThrowable(error)
        errorEvents.post(appError)
        return
    }

    // Runs outside the try, so exceptions from saveForm reach the caller.
    saveForm(refresh)
    attachments.value = ViewState.Success
}

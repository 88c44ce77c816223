package com.cyletec

import ch.sbb.mobile.android.vnext.common.state.ViewState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Shows a loading state, then refreshes or loads the form depending on [RefundFormViewModel.useRetry] and saves it.
 * If refreshing or loading fails, the state is cleared and the error is posted instead of saving.
 */
suspend fun RefundFormViewModel.reloadForm(refresh: Boolean) {
    // Loading is shown before any work starts, so the UI reflects it even while refreshing.
    attachments.value = ViewState.Loading(false)

    try {
        if (useRetry.value) {
            refreshForm()
        } else {
            loadForm()
        }
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        // On failure the state is cleared rather than set to an error. The error goes out through
        // errorEvents.
        attachments.value = null
        val appError = ErrorFactory.fromThrowable(error)
        errorEvents.post(appError)
        return
    }

    // Runs outside the try, so exceptions from saveForm reach the caller.
    saveForm(refresh)
    attachments.value = ViewState.Success
}

/**
 * The reload as the block that the refund form's send and retry clicks launch.
 */
class LoadingCoroutine(
    private val viewModel: RefundFormViewModel,
    private val refresh: Boolean,
) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: RefundFormViewModel, refresh: Boolean, completion: Continuation<*>?) : this(viewModel, refresh)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.reloadForm(refresh)
}

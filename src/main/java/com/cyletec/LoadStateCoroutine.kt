/*
 * Marks the view model's state loading, runs an auth action first when fromCache is true, then
 * updates auth state; any exception turns the state into an error.
 */
package com.cyletec

import android.content.Context
import ch.sbb.mobile.android.vnext.common.state.ViewState

suspend fun loadStateCoroutine(viewModel: RefreshViewModel, fromCache: Boolean, context: Context) {
    val state = viewModel.state

    state.value = ViewState.Loading(false)
    try {
        if (fromCache) {
            lh4.f(AuthActionCoroutine(viewModel.swissPassManager, null, 1))
        }
        viewModel.accountManager.updateAuthState(context, true)
    } catch (e: Exception) {
        state.value = ViewState.Error(ErrorFactory.fromThrowable(e))
    }
}

/*
 * Sets the view model's state to loading, fetches the SwissPass auth state in a scoped run only
 * when a refresh is forced, then updates the account auth state; any exception is converted and
 * published as an error state.
 */
package com.cyletec

import android.content.Context
import ch.sbb.mobile.android.vnext.common.state.ViewState

/**
 * Loads the initial data and publishes the loading or error state.
 */
internal suspend fun loadInitialData(
    viewModel: InitialDataViewModel,
    forceRefresh: Boolean,
    context: Context
) {
    val state = viewModel.state
    try {
        state.value = ViewState.Loading(false)
        if (forceRefresh) {
            ScopeFactory.runScoped {
                 viewModel.swissPassManager.getAuthState()
            }
        }

        viewModel.accountManager.updateAuthState(context.applicationContext, true)
    } catch (exception: Exception) {
        val error = exception.toAppException()
        state.value = ViewState.Error(error)
    }
}

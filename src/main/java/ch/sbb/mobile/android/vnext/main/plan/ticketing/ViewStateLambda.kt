package ch.sbb.mobile.android.vnext.main.plan.ticketing

import ch.sbb.mobile.android.vnext.common.state.ViewState

internal class ViewStateLambda {
    /**
     * Shows loading while [refresh] is set, unless the state is an error;
     * a successful state becomes a refreshing loading state while
     * [refreshViaSwipe] is set. Other states pass through unchanged.
     */
    suspend fun invokeWithState(
        state: ViewState,
        refreshViaSwipe: Boolean,
        refresh: Boolean
    ): ViewState =
        if (refresh && state !is ViewState.Error) {
            // This branch is reached only for Loading or Success, so a refresh never hides an
            // error.
            ViewState.Loading()
        } else {
            when (state) {
                is ViewState.Error, is ViewState.Loading -> state
                // Loading(true) is used only for a swipe-triggered refresh; a plain refresh uses
                // Loading().
                ViewState.Success -> if (refreshViaSwipe) ViewState.Loading(true) else state
            }
        }
}

/*
 * Loads the map style on the IO dispatcher and publishes it as a success state, or publishes an
 * error that keeps the current style.
 */
package com.cyletec

import android.content.Context
import ch.sbb.mobile.android.vnext.common.state.ViewState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun ConnectionDetailViewModel.refreshState(context: Context) {
    try {
        val mapStyle = withContext(Dispatchers.IO) {
            loadMapStyle(context, isAerialMapView, mapSettings)
        }
        _viewState.value = MapStyleState(ViewState.Success, mapStyle.style, ViewState.Loading(false))
    } catch (e: CancellationException) {
        // Cancellation is rethrown, not turned into an error state.
        throw e
    } catch (e: Exception) {
        val error = ErrorFactory.fromThrowable(e)
        _viewState.update {
            // The flag is true when an old style remains.
            MapStyleState(ViewState.Error(error, it.style != null, null), it.style, it.loadingState)
        }
    }
}

/*
 * Holds a station's location and exposes read-only status and selected-point flows, backed by
 * internal mutable flows that code in the module can write. On creation it starts two
 * ParkRailPoiLoader runs on the IO dispatcher in viewModelScope, so both stop when the view model
 * is cleared.
 */
package com.cyletec

import androidx.lifecycle.ViewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.maplibre.android.geometry.LatLng

class MapLocationViewModel(
    private val apiClient: ApiClient,
    private val queue: FeatureSettings,
    val stationId: String,
    internal val location: LatLng,
) : ViewModel() {

    internal val statusState =
        MutableStateFlow<Any?>(null)
    val status: StateFlow<Any?> =
        statusState.asStateFlow()

    internal val selectedPointState =
        MutableStateFlow<Any?>(null)
    val selectedPoint: StateFlow<Any?> =
        selectedPointState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            ParkRailPoiLoader(this@MapLocationViewModel, 0).invoke()
        }

        viewModelScope.launch(Dispatchers.IO) {
            ParkRailPoiLoader(this@MapLocationViewModel, 1).invoke()
        }

    }

    /**
     * Collects the high-priority location flow into ActionDispatcher2. A ValidationException3
     * clears the status. Cancellation is rethrown so the calling coroutine still stops.
     */
    suspend fun clearStatusWhenIdle() {
        try {
            (queue.requestLocation(LocationPriority.HIGH) as kotlinx.coroutines.flow.Flow<*>)
                .collect(ActionDispatcher2(this, 12))
        } catch (e: CancellationException) {
            throw e
        } catch (e: ValidationException3) {
            statusState.value = null
        }
    }
}

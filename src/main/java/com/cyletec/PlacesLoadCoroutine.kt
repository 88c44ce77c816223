/*
 * Loads places into a ListPlacesViewModel. fetchPlaces searches through the API client and maps
 * the DTOs to places. preloadPlaces runs a repository preload once, then loads places from the
 * repository on the IO dispatcher. Both paths finish with setPlaces and updateUi, rethrow
 * cancellation, and swallow other exceptions.
 */
package com.cyletec

import android.util.Log
import ch.sbb.mobile.android.vnext.common.dto.ListOfPlaceDto
import ch.sbb.mobile.android.vnext.common.dto.PlaceDto
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object PlacesLoadCoroutine {

    suspend fun fetchPlaces(vm: ListPlacesViewModel, ssid: String, useStations: Boolean) {
        try {
            // When useStations is false, null is passed as the type filter, so only the true case
            // restricts the search to STATION.
            val types = if (useStations) listOf(PlaceType.STATION) else null
            val dto: ListOfPlaceDto = vm.apiClient.searchPlaces(ssid, types, null)
            vm.setPlaces(dto.places.map(PlaceDto::toPlace))
            vm.updateUi()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (fallback: Exception) {
            Log.e(ListPlacesViewModel.TAG, fallback.message, fallback)
        } finally {
            // This runs after success, failure and cancellation alike, so the loading flag is
            // always cleared.
            vm.isLoading.value = false
        }
    }

    suspend fun preloadPlaces(vm: ListPlacesViewModel, ssid: String, useStations: Boolean) {
        try {
            // The flag is static and is set before the preload runs, so the preload happens at
            // most once, even if it throws.
            if (!ListPlacesViewModel.initialized) {
                ListPlacesViewModel.initialized = true
                withContext(Dispatchers.IO) {
                    vm.placesRepository.preload()
                }
            }
            val result = withContext(Dispatchers.IO) {
                vm.placesRepository.loadPlaces(ssid, useStations)
            }
            // The repository's pair replaces both lists: first goes into primaryPlaces and second
            // into secondaryPlaces.
            vm.primaryPlaces.clear()
            vm.secondaryPlaces.clear()
            vm.primaryPlaces.addAll(result.first)
            vm.secondaryPlaces.addAll(result.second)
            vm.setPlaces(vm.places.toList())
            vm.updateUi()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (fallback: Exception) {
            ListPlacesViewModel.TAG
            fallback.message
        }
    }
}

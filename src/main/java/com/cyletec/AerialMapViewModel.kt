/*
 * Keeps three screen states as MutableStateFlows, all starting at Loading, and merges them into
 * uiState as one Triple: the aerial map's token, the payment token and the trip. refresh fills the
 * trip from easyRideRepository. confirmPaymentMethod requests a token and saves it under tripId,
 * and openAerialMap reads back whatever is stored under that same tripId, so it yields
 * Success(null) until a token has been saved. The token can also end as a failure that carries a
 * retry action. A clock that ticks alongside, and the map dialog flag kept in saved state,
 * complete the model.
 */
package com.cyletec
import com.cyletec.CachedOutcome as Success
import com.cyletec.DepartureTableLoading.INSTANCE as Loading

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.time.LocalDateTime

class AerialMapViewModel(
    private val tripId: String,
    private val tripRepository: TripRepository,
    private val timetableRepository: UserRepository,
    private val easyRideRepository: EasyRideRepository,
    private val tokenRepository: TokenRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Whether the aerial map is shown, restored from the saved state.
     */
    var isShowingAerialMap: Boolean = savedStateHandle
        .get<Bundle>(SAVED_STATE_MAP_DIALOG)
        ?.getBoolean(KEY_IS_SHOWING_AERIAL_MAP)
        ?: false

    val aerialMapState = MutableStateFlow<Any>(Loading)

    val tokenState = MutableStateFlow<Any>(Loading)

    val tripState = MutableStateFlow<Any>(Loading)

    val currentTimeState = MutableStateFlow(LocalDateTime.now())

    val currentTime = currentTimeState.asStateFlow()

    /**
     * Emits a new Triple whenever any of the three flows changes; since all start at Loading, the
     * first Triple holds three Loading values.
     */
    val uiState = combine(aerialMapState, tokenState, tripState) { aerialMap, token, trip ->
        Triple(aerialMap, token, trip)
    }

    init {
        // Keeps the current time up to date every second.
        viewModelScope.launchPeriodically(null, 1000L) {
            currentTimeState.value = LocalDateTime.now()
        }

        // The provider runs each time state is saved, so it stores the flag's value at that
        // moment; the property initializer above reads it back on recreation.
        savedStateHandle.setSavedStateProvider(SAVED_STATE_MAP_DIALOG) {
            bundleOf(KEY_IS_SHOWING_AERIAL_MAP to isShowingAerialMap)
        }
    }

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            // The trip is not set to Loading first, and loadTrip turns any exception into null, so
            // a failed load shows as Success(null).
            tripState.value = Success(loadTrip())
        }
    }

    /**
     * Requests a token, publishes it in [tokenState] and stores it for the [tripId].
     */
    suspend fun confirmPaymentMethod(contractId: String, token: String) {
        try {
            tokenState.value = Loading
            val tokenData = timetableRepository.requestToken(contractId, token)

            // Published before saving: if saveToken throws, the catch replaces this Success with a
            // Failure.
            tokenState.value = Success(tokenData)
            tokenRepository.saveToken(tripId, tokenData)
        } catch (e: Exception) {
            e.message

            val reason = AppError.from(e)

            // The retry relaunches this call with the same contract and token in viewModelScope.
            tokenState.value = Failure(reason, action = { viewModelScope.launch { confirmPaymentMethod(contractId, token) } })
        }
    }

    fun openAerialMap(context: Context) {
        aerialMapState.value = Loading
        viewModelScope.launch(Dispatchers.IO) {
            aerialMapState.value = Success(loadCachedToken())
        }
    }

    private suspend fun loadCachedToken(): TokenData? {
        val entity = tokenRepository.getToken(tripId)
        return if (entity != null) TokenData(entity.id, entity.content) else null
    }

    private suspend fun loadTrip(): TripDto? = try {
        easyRideRepository.getTrip(tripId)
    } catch (e: Exception) {
        e.message
        null
    }

    companion object {
        private const val KEY_IS_SHOWING_AERIAL_MAP: String = "KEY_IS_SHOWING_AERIAL_MAP"

        /**
         * Key of the aerial map dialog state in the saved state.
         * @see AerialMapViewModel.isShowingAerialMap
         */
        @JvmField
        val SAVED_STATE_MAP_DIALOG: String = AerialMapViewModel::class.java.simpleName +
            ".SAVED_STATE_MAP_DIALOG"
    }
}

private fun Failure(error: AppError, action: () -> Unit): ErrorResult = ErrorResult(error, false, action, 0)

package com.cyletec

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Written from its screen (TripListFragment): the saved trips list of the trips tab. The trips come
 * from the saved-trips repository (PaymentRequest: the SavedTrips table joined with the stored
 * trips, and the sync with the backend); a deletion flags the trip deleted and syncs, as the
 * repository's removeSavedTrip and restartSyncJob do.
 */
class TripListViewModel(
    @JvmField val savedTrips: PaymentRequest,
    @JvmField val pushSettings: PushPreferences,
) : ViewModel() {

    /** The pull-to-refresh indicator: on while a sync started by the user runs. */
    val isRefreshing = MutableStateFlow(false)

    /** Push for trips is on (the screen sets it from the push settings, syncPushState). */
    val isPushEnabled = MutableStateFlow(
        pushSettings.isTripPushEnabled() || pushSettings.preferences.getBoolean("CHANGE_ASSISTANT_PUSH_ENABLED", true)
    )

    /** The error of the last sync started here; the screen clears it before it reloads. */
    val syncError = MutableStateFlow<AppError?>(null)

    private val trips = MutableStateFlow<List<SavedTrip>>(emptyList())

    /**
     * The rows of the list: the sync notice when the last sync failed (stateHolder8), the push
     * settings row when push is off, then the title and one row per saved trip that is not deleted
     * and whose trip is stored.
     */
    val tripsOverview: StateFlow<List<SavedTripsItem>> =
        combine(trips, isPushEnabled, savedTrips.stateHolder8) { saved, pushEnabled, syncFailed ->
            val items = ArrayList<SavedTripsItem>()
            if (syncFailed) {
                items.add(TripsLastSyncItem(pushSettings.getLastSyncSuccess()))
            }
            if (!pushEnabled) {
                items.add(TripsNotificationSettingsItem.INSTANCE)
            }
            val rows = saved.filter { !it.deleted && it.trip != null }.map { TripItem.of(it) }
            if (rows.isNotEmpty()) {
                items.add(TripsTitleItem.INSTANCE)
                items.addAll(rows)
            }
            items
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Reads the saved trips again from the database. */
    fun loadTrips() {
        viewModelScope.launch {
            trips.value = savedTrips.processTripAds()
        }
    }

    /** The user pulled to refresh: syncs the saved trips with the backend, then reloads them. */
    fun onRefresh() {
        viewModelScope.launch {
            isRefreshing.value = true
            // The sync reads and writes the database in parts, so it runs off the main thread.
            syncError.value = withContext(Dispatchers.IO) { savedTrips.syncTrips(true) }
            isRefreshing.value = false
            trips.value = savedTrips.processTripAds()
        }
    }

    /** The deletion was confirmed: the trip is flagged deleted and the sync sends the flag on. */
    fun addTripIdToDelete(appId: String?) {
        if (appId == null) return
        viewModelScope.launch {
            savedTrips.removeSavedTrip(appId)
            trips.value = savedTrips.processTripAds()
            savedTrips.restartSyncJob(false)
        }
    }

    companion object {
        @JvmStatic
        fun factory(context: Context): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val appContext = context.applicationContext
                return TripListViewModel(
                    PaymentRequest.KEY.get(appContext) as PaymentRequest,
                    PushPreferences.DEFAULT_DESCRIPTOR.getInstance(appContext) as PushPreferences,
                ) as T
            }
        }
    }
}

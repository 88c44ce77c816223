package com.cyletec

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.MyJourneysService
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Written from its callers (CommuteListFragment, the delete and onboarding results of
 * CommuteResultListener, the commute rows of MultiTypeAdapter kind 2): the saved commuting routes
 * as a screen state. The routes are the rows of the CommutingRoutes table (TicketConfigRepository
 * table 3, the one CommutingRouteRepository reads and the MyJourneys sync fills), read as
 * CommutingRouteEntity like the table's cursor reader does; a delete removes the route at the
 * MyJourneys backend under the device's push registration id, then the stored row.
 */
class CommuteListViewModel(
    @JvmField val settings: PushPreferences,
    private val routes: TicketConfigRepository,
    private val sync: JourneyRegistrationSync,
) : ViewModel() {

    /** Loading, CachedOutcome(list of CommutingRouteItem) or ErrorResult. */
    @JvmField
    val state = MutableStateFlow<DepartureTableState>(DepartureTableLoading.INSTANCE)

    /** The commute push setting; the rows show the muted bell only while it is on. */
    @JvmField
    val commuteAvailable = MutableStateFlow(settings.isCommuteDisruptionPushEnabled())

    /** Set when the screen comes back; the routes are read again then. */
    var pendingLoad: Boolean = false
        set(value) {
            field = value
            if (value) refresh()
        }

    /**
     * Downloads the device's routes (the MyJourneys sync; a failed one keeps what is stored) and
     * reads the stored routes again; content stays shown while it runs.
     */
    fun refresh() {
        pendingLoad = false
        state.value = state.value.toLoading()
        viewModelScope.launch {
            sync.sync()
            state.value = try {
                CachedOutcome(loadItems())
            } catch (e: Exception) {
                ErrorResult(ErrorFactory.fromThrowable(e), false, null, 4)
            }
        }
    }

    /** Deletes the route at the backend and on the device, then shows the list again. */
    fun deleteRoute(commutingRouteId: String) {
        state.value = state.value.toLoading()
        viewModelScope.launch {
            state.value = try {
                withContext(Dispatchers.IO) {
                    val registrationId = settings.getRegistrationId()
                        ?: throw IllegalStateException("no registration id")
                    val response = ApiClientFactory.create<MyJourneysService>(ApiClient.serviceFactory)
                        .deleteMyJourneysRegistrations(registrationId, commutingRouteId)
                    if (!response.isSuccessful) throw BackendErrorWrapper(response)
                    routes.delete("_id = ?", arrayOf(commutingRouteId))
                }
                CachedOutcome(loadItems())
            } catch (e: Exception) {
                ErrorResult(ErrorFactory.fromThrowable(e), true, null, 4)
            }
        }
    }

    private suspend fun loadItems(): List<CommutingRouteItem> = withContext(Dispatchers.IO) {
        val pushEnabled = commuteAvailable.value
        val stored = ArrayList<CommutingRouteDto>()
        routes.query(null, null, null, null).use { cursor ->
            while (cursor.moveToNext()) {
                stored.add(TicketUtils2.tripFromCursor(cursor).toCommutingRouteDto())
            }
        }
        stored.sortedBy { it.createdAt }.map { route -> CommutingRouteItem(route.id!!, route, pushEnabled) }
    }

    companion object {
        @JvmStatic
        fun factory(context: Context): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val appContext = context.applicationContext
                return CommuteListViewModel(
                    PushPreferences.DEFAULT_DESCRIPTOR.getInstance(appContext) as PushPreferences,
                    TicketConfigRepository(3, appContext),
                    JourneyRegistrationSync(MyJourneysSyncService.instanceHolder.getInstance(appContext) as MyJourneysSyncService),
                ) as T
            }
        }
    }
}

package com.cyletec

import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.MyJourneysService
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import ch.sbb.mobile.android.vnext.common.state.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The save of a commuting route (CommutingRouteViewModelBase.saveCommutingRoute): a new route (no
 * version yet: CommuteCreateViewModel builds it with a fresh id and no version) is created, a route
 * that the backend already versioned is updated, both under the push registration id of the device
 * (as the commute list deletes a route), and the saved route is stored on the device (the
 * CommutingRoutes table). [state] shows Loading, then Success or Error.
 */
object CommutingRouteSaver {
    @JvmStatic
    fun save(scope: CoroutineScope, syncService: MyJourneysSyncService, state: MutableStateFlow<Any?>, dto: CommutingRouteDto) {
        state.value = ViewState.Loading(false)
        scope.launch {
            state.value = try {
                withContext(Dispatchers.IO) {
                    val registrationId = syncService.registrationIdProvider.getRegistrationId()
                        ?: throw IllegalStateException("no registration id")
                    val routeId = requireNotNull(dto.id)
                    val service = ApiClientFactory.create<MyJourneysService>(ApiClient.serviceFactory)
                    val saved = if (dto.version == null) {
                        service.postMyJourneysRegistrations(registrationId, routeId, dto)
                    } else {
                        service.putMyJourneysRegistrations(registrationId, routeId, dto)
                    }
                    // The route is stored on the device under the version the backend gave it.
                    syncService.ticketConfigRepository.applyMyJourneysRegistration(dto.copy(version = saved.version, infobox = saved.infobox))
                }
                ViewState.Success
            } catch (e: Exception) {
                ViewState.Error(AppError.fromThrowable(e))
            }
        }
    }
}

package com.cyletec

import android.util.Log
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.MyJourneysService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The download of the device's commuting routes (the commute list runs it before it reads them):
 * the routes registered at the MyJourneys backend under the device's push registration, new or
 * changed ones stored, the ones no longer registered removed.
 */
class JourneyRegistrationSync(
    private val service: MyJourneysSyncService,
) {
    suspend fun sync() {
        try {
            service.pushRegistrationManager.registerPushToken(false)

            // Without a registration id the whole sync stops here; the exception is caught and
            // only logged below.
            val registrationId = service.registrationIdProvider.getRegistrationId()
                ?: throw IllegalStateException("no registration id")

            service.pushRegistrationManager.syncNotificationSettings(false)

            val api = ApiClientFactory.create<MyJourneysService>(ApiClient.serviceFactory)
            val registrationApi = api.getMyJourneysRegistrations(registrationId, true)
            val registrations = registrationApi.commutingRoutes.orEmpty()

            val currentTickets = service.ticketConfigRepository.loadTrips()

            // Registrations that are not stored yet or whose version changed
            val updatedRegistrations = registrations.filter { registration ->
                val current = currentTickets.firstOrNull { it.id == registration.id }
                // Stored trips with the same version are skipped, so only new or changed routes
                // are fetched one by one.
                current == null || current.version != registration.version
            }

            updatedRegistrations.forEach { registration ->
                val journey = api.getMyJourneysRegistrations(registrationId, registration.id).copy(id = registration.id)

                withContext(Dispatchers.IO) {
                    service.ticketConfigRepository.applyMyJourneysRegistration(journey)
                }
            }

            // Stored routes that are no longer registered
            val deletedTickets = when {
                // An empty server list removes every stored trip.
                registrations.isEmpty() -> currentTickets
                else -> currentTickets.filterNot { trip ->
                    registrations.any {
                        trip.id == it.id
                    }
                }
            }
            // Stored trips without an id cannot be removed and are skipped.
            deletedTickets.mapNotNull { it.id }.forEach {
                withContext(Dispatchers.IO) {
                    service.ticketConfigRepository.removeMyJourneysRegistration(it)
                }
            }
        } catch(e: CancellationException) {
            throw e
        } catch(e: Exception) {
            // Any other failure is only logged, and changes already applied earlier in the sync stay in
            // place.
            Log.d(MyJourneysSyncService.TAG, e.message, e)
        }
    }
}

package com.cyletec

import android.content.Context

/**
 * The service behind the MyJourneys sync (JourneyRegistrationSync) and the commuting route
 * screens: the push registration manager, the push preferences that hold the registration id, and
 * the stored commuting routes that the sync fills. One instance per process, built from the
 * application context.
 */
class MyJourneysSyncService(context: Context) {
    val pushRegistrationManager: PushRegistrationManager = PushRegistrationManager.PROVIDER.get(context)
    val registrationIdProvider: PushPreferences = PushPreferences.DEFAULT_DESCRIPTOR.getInstance(context)
    val ticketConfigRepository: CommutingRouteRepository = CommutingRouteRepository.get(context)

    companion object : ServiceKey<MyJourneysSyncService>({ context: Any? -> MyJourneysSyncService(context as Context) }) {
        val TAG: String = MyJourneysSyncService::class.java.simpleName

        @JvmField
        val PROVIDER: ServiceKey<MyJourneysSyncService> = this

        @JvmField
        val instanceHolder: ServiceKey<MyJourneysSyncService> = this
    }
}

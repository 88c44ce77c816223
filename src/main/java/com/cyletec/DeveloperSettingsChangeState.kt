package com.cyletec

import android.content.Context

/**
 * Stand-in written from DeveloperSettingsFragment's calls: the one shared record of which developer
 * settings changed since the screen opened (all false at start; the screen sets them).
 */
class DeveloperSettingsChangeState private constructor() {

    var dataChanged: Boolean = false

    var proxyChanged: Boolean = false

    var endpointsChanged: Boolean = false

    var cockpitChanged: Boolean = false

    var certificatePinningChanged: Boolean = false

    var desiredBiboChanged: Boolean = false

    var easyRideChanged: Boolean = false

    var parkAndRailChanged: Boolean = false

    companion object {

        @JvmField
        val holder: ServiceKey<DeveloperSettingsChangeState> = ServiceKey { _: Any? -> DeveloperSettingsChangeState() }

        @JvmStatic
        fun get(context: Context): DeveloperSettingsChangeState = holder.get(context)
    }
}

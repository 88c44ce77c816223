package com.cyletec

import android.content.Context
import android.content.SharedPreferences
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideRegistrationState
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The myRIDE state of the app, one per process: the stored
 * registration, the icons of the myRIDE tabs and the requests to open the community tab, the
 * profile tab or a survey.
 */
class DispatcherProvider(context: Context) {

    val registration = Registration(context.applicationContext)

    val tabIcons = MutableSharedFlow<TabIcon>(replay = 1, extraBufferCapacity = 8)

    val communityRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val profileRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val surveyRequests = MutableFlag(true)

    fun setRegistrationState(state: MyRideRegistrationState) {
        registration.setState(state)
    }

    /**
     * Icon, label and badge that the tab bar shows for tab.
     */
    data class TabIcon(val tab: NavigationTab, val iconRes: Int, val labelRes: Int, val badge: Int?)

    /**
     * The registration state in the plain myRIDE preferences, stored by its name.
     */
    class Registration(context: Context) {

        private val prefs: SharedPreferences =
            context.getSharedPreferences("MY_RIDE_PLAIN_PREFERENCES", Context.MODE_PRIVATE)

        fun preferences(): SharedPreferences = prefs

        fun state(): MyRideRegistrationState? {
            val name = prefs.getString("KEY_REGISTRATION_STATE", null) ?: return null
            return MyRideRegistrationState.values().firstOrNull { it.name.equals(name, ignoreCase = true) }
        }

        fun setState(state: MyRideRegistrationState) {
            prefs.edit().putString("KEY_REGISTRATION_STATE", state.name).apply()
        }
    }

    companion object {

        @JvmField
        val holder: ServiceKey<DispatcherProvider> = ServiceKey { context: Any? -> DispatcherProvider(context as Context) }

        @JvmField
        val KEY: ServiceKey<DispatcherProvider> = holder

        @JvmField
        val PROVIDER: ServiceKey<DispatcherProvider> = holder

        @JvmField
        val SERVICE_KEY: ServiceKey<DispatcherProvider> = holder

        @JvmField
        val instanceHolder: ServiceKey<DispatcherProvider> = holder

        @JvmStatic
        fun getInstance(context: Context): DispatcherProvider = holder.get(context)

        @JvmStatic
        fun get(context: Context): DispatcherProvider = holder.get(context)
    }
}

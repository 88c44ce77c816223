package com.cyletec

import android.app.Activity
import android.content.Context
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideRegistrationState
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSubscriptionModel

/**
 * Stand-in written from DeveloperSettingsFragment's calls: the developer shortcuts of myRIDE. They
 * write the stored registration that the app reads (the plain myRIDE preferences MainActivity
 * checks at start, and the user repository's registration state and subscription model) and ask
 * the main screen for the community tab.
 */
class MyRideSettings(
    private val context: Context,
    private val myRide: DispatcherProvider,
    private val userRepository: UserRepository,
) {

    /**
     * The build's myRIDE switch, as MainActivity.isMyRide() reads it.
     */
    fun isMyRideActive(): Boolean = context.resources.getBoolean(R.bool.rua_my_ride_enabled)

    /**
     * MainActivity selects the community tab for each community request while it is started; a
     * request sent while no one collects is dropped.
     */
    fun openCommunity(activity: Activity) {
        myRide.communityRequests.tryEmit(Unit)
    }

    /**
     * The state after the questionnaire, with the onboarding not yet shown: MainActivity shows the
     * myRIDE journeys on its next start.
     */
    fun registerForOnboarding() {
        val state = MyRideRegistrationState.QUESTIONNAIRE_FILLED_OUT
        myRide.registration.preferences().edit().putBoolean("KEY_ONBOARDING_SHOWN", false).apply()
        myRide.setRegistrationState(state)
        userRepository.setRegistrationState(state, false)
        userRepository.setSubscriptionModel(null, false)
    }

    fun registerWithSmart() {
        register(MyRideSubscriptionModel.SMART)
    }

    fun registerWithBasic() {
        register(MyRideSubscriptionModel.BASIC)
    }

    private fun register(model: MyRideSubscriptionModel) {
        val state = MyRideRegistrationState.REGISTERED
        myRide.setRegistrationState(state)
        userRepository.setRegistrationState(state, false)
        userRepository.setSubscriptionModel(model, false)
    }

    companion object {

        @JvmField
        val holder: ServiceKey<MyRideSettings> = ServiceKey { context: Any? ->
            val appContext = (context as Context).applicationContext
            MyRideSettings(appContext, DispatcherProvider.holder.get(appContext), UserRepository.getInstance(appContext))
        }

        @JvmStatic
        fun get(context: Context): MyRideSettings = holder.get(context)
    }
}

/*
 * Tells the backend that the MyRide questionnaire has been filled out, then mirrors that change
 * locally. It resets the onboarding flag, stores the new registration state, clears the
 * subscription model and emits Success. Any exception becomes an Error view state instead.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideRegistrationState
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideRegistrationStateUpdateDto
import ch.sbb.mobile.android.vnext.common.state.ViewState

suspend fun CompleteMyRideRegistration(viewModel: SubscriptionViewModel) {
    val loadingState = viewModel.loadingState
    val subscriptionSource = viewModel.subscriptionSource
    try {
        val state = MyRideRegistrationState.QUESTIONNAIRE_FILLED_OUT
        val myRideRegistrationStateUpdateDto = MyRideRegistrationStateUpdateDto(registrationState = state)
        // The backend update runs first. If it throws, none of the local preferences or state
        // below are touched, and only the error is emitted.
        MyRideServiceHolder.getService(StatisticsUploader.backendHolder).updateRegistrationStatus(StatisticsUploader.appDomain, myRideRegistrationStateUpdateDto)
        val sharedPreferencesCompat = subscriptionSource.prefs
        val editor = sharedPreferencesCompat.edit()
        // The flag is written as false rather than removed, so a later read sees onboarding as not
        // shown.
        editor.putBoolean("KEY_ONBOARDING_SHOWN", false)
        editor.apply()
        subscriptionSource.setRegistrationState(state, false)
        subscriptionSource.setSubscriptionModel(null, false)
        loadingState.emit(ViewState.Success)
    } catch (e: Exception) {
        val appError = ErrorFactory.fromThrowable(e)
        loadingState.emit(ViewState.Error(appError))
    }
}

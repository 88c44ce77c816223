/*
 * Marks the MyRide registration as registered and stores the chosen subscription model, first on
 * the server and then in local preferences, and reports the outcome through loadingState.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideRegistrationState
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideRegistrationStateUpdateDto
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSubscriptionModel
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSubscriptionModelUpdateDto
import ch.sbb.mobile.android.vnext.common.state.ViewState

private suspend fun SubscriptionViewModel.updateMyRideSubscription(subscriptionModel: MyRideSubscriptionModel) {
    try {
        val state = MyRideRegistrationState.REGISTERED
        val registrationUpdate = MyRideRegistrationStateUpdateDto(state)
        // The registration update is sent before the subscription update. If either call throws,
        // neither local preference is written and the error state is emitted instead.
        MyRideServiceResolver.resolve(MyRideRepository.serviceHolder)
            .updateRegistrationStatus(MyRideRepository.appDomain, registrationUpdate)
        val subscriptionUpdate = MyRideSubscriptionModelUpdateDto(subscriptionModel)
        MyRideServiceResolver.resolve(MyRideRepository.serviceHolder)
            .updateSubscriptionModel(MyRideRepository.appDomain, subscriptionUpdate)
        // The local copies are written only after both server calls have returned.
        preferencesUserManager.setRegistrationState(state, false)
        preferencesUserManager.setSubscriptionModel(subscriptionModel, false)
        loadingState.emit(ViewState.Success.instance)
    } catch (exception: Exception) {
        // Any Exception from the two calls or the preference writes ends here. ErrorFactory turns
        // it into the error view state.
        loadingState.emit(ViewState.Error(ErrorFactory.fromThrowable(exception)))
    }
}

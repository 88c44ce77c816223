/*
 * Loads the payment methods for the payment method selection screen and publishes the outcome
 * through the view model's live data. When a customer id is given, the half-fare-plus balance is
 * loaded first. Then all travelers are read, their SwissPass ids are used to fetch payment
 * methods, and the result goes to the info providers and the view model's selection. The allowed
 * methods per role are derived from the ride mode. The live data ends in a CachedOutcome on
 * success, or an ErrorResult on any exception along the way.
 */
package com.cyletec

import kotlinx.coroutines.Dispatchers
import android.util.Log

import ch.sbb.mobile.android.vnext.common.dto.HalfFarePlusBalanceDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.PaymentMethodSelectionViewModel

suspend fun LoadPaymentMethodsContinuation(customerId: String?, viewModel: PaymentMethodSelectionViewModel) {
    val liveDataEvent = viewModel.paymentsLiveData
    val productType = viewModel.rideMode
    val paymentMethodInfoProvider = viewModel.paymentMethodInfoProvider
    try {
        if (customerId != null) {
            // The balance load is awaited before travelers are read. A null customerId simply
            // skips it.
            withCoroutineContext(Dispatchers.IO) { loadHalfFarePlusBalance(customerId, viewModel) }
        }
        val traveler = viewModel.travelerRepository.getAllTravelers()
        // The cast throws ClassCastException if the repository returns another type, which ends in
        // the catch below as an error result.
        val arrayList = (traveler as TravelerModel).swissPassIds
        val fetchUserPaymentMethods = viewModel.scope.fetchUserPaymentMethods(true, arrayList)
        val userPaymentMethods = fetchUserPaymentMethods as PaymentMethodsDto
        // An empty roles list sets this to false. One or more roles set it to true.
        paymentMethodInfoProvider.setHasPaymentRoles(!userPaymentMethods.roles.isEmpty())
        paymentMethodInfoProvider.setPaymentMethods(userPaymentMethods)
        viewModel.travelCardInfoProvider.updatePaymentMethods(userPaymentMethods)
        viewModel.selectPaymentMethod(userPaymentMethods, false)
        val allowedPaymentMethods: AllowedPaymentMethodsPerRole
        // MY_RIDE filters with filterAllowedPaymentMethods. Every other ride mode builds the set
        // from the per-role split, passing the negation of b2bSupport as the first argument.
        if (productType == ProductType.MY_RIDE) {
            val swissPassAliasID = ComparatorFactory(7)
            allowedPaymentMethods = userPaymentMethods.filterAllowedPaymentMethods(swissPassAliasID, true)
        } else {
            val obj2 = userPaymentMethods.allowedPaymentMethodsPerRole(!productType.b2bSupport, 2)
            val paymentMethodsPerRoleDto = userPaymentMethods.allowedPaymentMethodsPerRole(!productType.b2bSupport, 2)
            // Only the private methods go through ny0.m0 together with VOUCHER. The business
            // methods per role are taken over as returned.
            val allowedPrivatePaymentMethodsForPaymentCardsTypes = ny0.m0(obj2.privatePaymentMethods, PaymentMethodType.VOUCHER)
            allowedPaymentMethods = AllowedPaymentMethodsPerRole(allowedPrivatePaymentMethodsForPaymentCardsTypes, paymentMethodsPerRoleDto.businessPaymentMethodsPerRole)
        }
        // This is assigned before the live data update, so observers reacting to the CachedOutcome
        // can already read it.
        viewModel.allowedPaymentMethods = allowedPaymentMethods
        val value2 = CachedOutcome(userPaymentMethods)
        liveDataEvent.updateState(null, value2)
    } catch (e: Exception) {
        val appError = ErrorFactory.fromThrowable(e)
        val value = ErrorResult(appError, false, null, 6)
        liveDataEvent.updateState(null, value)
    }
}

// Failures are only logged, so loading the payment methods goes on.
private suspend fun loadHalfFarePlusBalance(customerId: String, viewModel: PaymentMethodSelectionViewModel): Any? {
    return try {
        val balance = PaymentServiceHolder.getService(PaymentRepository.backendHolder)
            .getUserHalfFarePlusBalance(customerId, null) as HalfFarePlusBalanceDto
        // The fetched balance is handed, together with the customer id and the half-fare-plus
        // repository, to a block run on the IO dispatcher, and its result is returned.
        withCoroutineContext(
            Dispatchers.IO,
            MergedSuspendLambda(customerId, null, balance, viewModel.halfFarePlusRepository, null, 9)
        )
    } catch (e: Exception) {
        Log.e("ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.a", e.message, e)
    }
}

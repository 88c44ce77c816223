/*
 * Prepares an EasyRide check-in purchase across two suspending loads and then hands it to a stop
 * lookup. The first run takes the view model's current check-in, which must be present, selects it
 * and loads the traveler (resume point 1). It then loads the traveler's payment method (resume
 * point 2). The checkIn and traveler fields keep their values across suspensions. With a B2C
 * payment method, it signals purchaseStarted, derives the reduction and the travel cards, and
 * calls resolveStop with handlers that carry all of this to the callback. Any exception inside the
 * steps goes to callback.onError.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.cyletec

import kotlin.throwOnFailure
import com.cyletec.internal.CheckInEvent

import ch.sbb.mobile.android.vnext.common.dto.easyride.EasyRideTenant
import ch.sbb.mobile.android.vnext.common.dto.easyride.Reduction
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.common.model.easyride.DogsAndBikes
import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel

import com.cyletec.model.domain.place.Stop
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class EasyRidePurchaseCoroutine(
    val service: EasyRideCheckInService,
    val callback: CheckInCallback,
    val travelClass: TravelClass,
    val dogsAndBikes: DogsAndBikes,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<*>, Any?> {
    /**
     * Stored before each suspending call, so a resumption at label 1 or 2 can read back what the
     * earlier step produced.
     */
    lateinit var checkIn: CheckInEvent
    lateinit var traveler: TravelerModel
    /**
     * 0 is the start, 1 is after the traveler load and 2 is after the payment-method load.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        EasyRidePurchaseCoroutine(
            service,
            callback,
            travelClass,
            dogsAndBikes,
            completion,
        )

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? =
        (create(p1, p2) as EasyRidePurchaseCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val service = this.service
        val viewModel = service.viewModel
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        val callback = this.callback
        if (label != 0 && label != 1 && label != 2) {
            Logger5.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (label == 0) {
            // Only the first run checks this outside the try; failures on resumption are rethrown
            // inside it and reach onError.
            `$result`.throwOnFailure()
        }
        try {
            val checkIn: CheckInEvent
            val traveler: TravelerModel
            val paymentResult: Any?
            if (label == 2) {
                traveler = this.traveler
                checkIn = this.checkIn
                `$result`.throwOnFailure()
                paymentResult = `$result`.getOrNull()
            } else {
                val travelerResult: Any?
                if (label == 1) {
                    checkIn = this.checkIn
                    `$result`.throwOnFailure()
                    travelerResult = `$result`.getOrNull()
                } else {
                    // A missing check-in throws IllegalArgumentException, which the catch below
                    // reports through onError.
                    val value = viewModel.currentCheckIn.flow.value
                        ?: throw IllegalArgumentException("Required value was null.")
                    checkIn = value as CheckInEvent
                    viewModel.selectCheckIn(checkIn)
                    this.checkIn = checkIn
                    // Set before the call, so a resumption enters the label 1 branch.
                    this.label = 1
                    travelerResult = service.travelerRepository.loadTraveler(this)
                    if (travelerResult === suspended) {
                        return suspended
                    }
                }
                // Both the synchronous result and a resumed traveler load continue from here.
                traveler = travelerResult as TravelerModel
                this.checkIn = checkIn
                this.traveler = traveler
                // Set before the call, so a resumption enters the label 2 branch.
                this.label = 2
                paymentResult = viewModel.loadPaymentMethod(traveler, this)
                if (paymentResult === suspended) {
                    return suspended
                }
            }

            // A null result ends the run without touching the callback; a non-null result that is
            // not B2C fails the cast and ends in onError.
            val paymentMethod = paymentResult as PaymentMethodInfo.B2C? ?: return Unit
            val tenant = EasyRideTenant.EASYRIDE
            val headers = mapOf("_tenant" to tenant.name)
            viewModel.purchaseStarted.send(Unit)
            // The preference defaults to false, so a missing entry gives Reduction.NONE and a
            // stored true gives HALF_FARE.
            val reduction = if (service.preferences.get().getBoolean("KEY_HAS_HALFFARE_FOR_CURRENT_TRACKER", false)) {
                Reduction.HALF_FARE
            } else {
                Reduction.NONE
            }
            @Suppress("UNCHECKED_CAST")
            val travelCards = (traveler.getFareNetworkCardsByFilter(TravelerModel.EasyRideFilter.EASYRIDE_SUPPORTED_WITHOUT_SWISSPASS) as Iterable<FareNetworkTravelCardModel>)
                .map { TravelCardMappers.toDto(it) }
            val stopClient = service.stopClient.get()
            val stop: Stop = checkIn.stop
            // The purchase goes on asynchronously in these handlers; this coroutine completes
            // right after the call.
            stopClient.resolveStop(
                stop,
                headers,
                CheckInStopHandler(service, checkIn, paymentMethod, travelClass, reduction, travelCards, tenant, dogsAndBikes, callback),
                CheckInFailureHandler(callback, 0),
            )
            return Unit
        } catch (e: Exception) {
            callback.onError(e, false, false)
            return Unit
        }
    }
}

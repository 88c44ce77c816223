/*
 * Runs one check-in call through CheckInManager with a 10 s limit and then either logs success or
 * stops tracking and reports the failure. A missing operator id, a timeout, a failing checkIn or a
 * failure while logging all fall into the same path: 50 ms later tracking is stopped through
 * vibeSdk and the callback gets the caught exception. On success the function returns early, so
 * neither the stop nor the callback runs.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.easyride.EasyRideTenant
import ch.sbb.mobile.android.vnext.common.dto.easyride.Reduction
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenResponseDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo
import ch.sbb.mobile.android.vnext.common.model.easyride.DogsAndBikes
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

internal suspend fun CoroutineScope.checkInWithTimeout(
    checkInManager: CheckInManager,
    operatorId: String?,
    event: CheckInEvent,
    paymentMethod: PaymentMethodInfo.B2C,
    travelClass: TravelClass,
    reduction: Reduction,
    passengerTypeCount: List<*>,
    tenant: EasyRideTenant,
    dogsAndBikes: DogsAndBikes,
    callback: LambdaAdapter2
) {
    var exception: Exception? = null

    try {
        // A null operatorId throws NullPointerException here, which the outer catch takes like any
        // other check-in failure.
        val checkInOperatorId = operatorId!!
        // After 10 000 ms the block is cancelled with TimeoutCancellationException, an Exception
        // subclass, so the outer catch treats a timeout as a failure.
        withTimeout(10_000) {
            checkInManager.checkIn(
                checkInOperatorId,
                event,
                paymentMethod,
                travelClass,
                passengerTypeCount,
                reduction,
                tenant,
                dogsAndBikes.bikes,
                dogsAndBikes.dogs
            )
        }

        try {
            // Clearing the stored failure comes first, so a failure recorded by an earlier attempt
            // does not remain after a successful one.
            checkInManager.checkInFailure.value = null
            // CHECKIN is always the first entry; a second one is added only when the latest travel
            // token exists and carries a checkinId, so two entries mean a token id was found.
            val checkinTypes = buildList {
                add(CheckinType.CHECKIN)
                val travelToken: TravelTokenResponseDto? = checkInManager.bluetoothRegistry.latestTravelToken()
                if (travelToken != null) {
                    val checkinId = travelToken.checkinId
                    if (checkinId != null) {
                        add(CheckinType(checkinId))
                    }
                }
            }
            checkInManager.logInfo("CheckIn procedure finished successfully", checkinTypes)
            return
        } catch (ex: Exception) {
            // An exception raised after checkIn itself succeeded still leads to the failure path
            // below.
            exception = ex
        }
    } catch (ex: Exception) {
        exception = ex
    }

    delay(50)

    // Tracking stops in both failure cases, and the result is handled by the two LogResultCallback
    // instances passed to subscribe.
    checkInManager.vibeSdk.stopTracking().subscribe(
        LogResultCallback(checkInManager, 2),
        LogResultCallback(checkInManager, 3)
    )
    callback.invoke(exception, false, true)
}

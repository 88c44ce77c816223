package com.cyletec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * The branch of MultiStepWorker that no file builds (any caseIndex outside 0..5: the destroy step of the
 * check-in manager CheckInManager of another version, built only by that manager with 6), moved out of it
 * as it stands; nothing in the app builds this case, so this file stays out of the build.
 */
internal class MultiStepWorkerLibrary(
    private val caseIndex: Int,
    private val receiver: Any,
    private val flag: Boolean
) {
    suspend fun run(): Any? = when (caseIndex) {
        else -> runDestroy(receiver as CheckInManager, flag)
    }

    private suspend fun runDestroy(checkIn: CheckInManager, keepState: Boolean): Any? {
        CheckInManager.logInfo(checkIn, "======== Destroying ========")
        checkIn.vibeSdkJob?.cancel()
        checkIn.vibeSdkJob = null
        checkIn.bluetoothJob?.cancel()
        checkIn.bluetoothJob = null
        checkIn.readyJob?.cancel()
        checkIn.bluetoothJob = null
        // The events subscription is made only when state is not kept and flag is true.
        if (!keepState && checkIn.flag == true) {
            checkIn.vibeSdk.events()
                .subscribe(CheckInCallback(checkIn, 4), CheckInCallback(checkIn, 5))
        }
        val easyRideState = checkIn.easyRideState
        // Onboarding is kept only with keepState. Login is recomputed from the current session.
        easyRideState.readyToCheckIn.update { current ->
            EasyRideUserState(
                isOnboardingCompleted = if (keepState) current.isOnboardingCompleted else false,
                isLoggedIn = easyRideState.session.currentUser() != null
            )
        }
        // A cancelled scope cannot launch again, so a fresh SupervisorJob scope replaces it.
        checkIn.scope.cancel()
        checkIn.scope = CoroutineScope(SupervisorJob())
        // cleanup runs only when keepState is true, one second after cancellation.
        if (!keepState) {
            return Unit
        }
        delay(1000L)
        checkIn.cleanup()
        return Unit
    }
}

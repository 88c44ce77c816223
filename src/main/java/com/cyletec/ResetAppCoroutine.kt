/*
 * Resets the client's user data and then calls the application's onReset. When the manager reports
 * it is ready to check in, the reset waits until the pending operation completes successfully.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.SbbApplication
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun resetAppCoroutine(provider2: CheckInManager, clearData: Boolean) {
    if (provider2.readyToCheckIn == true) {
        // Suspends until the pending operation signals success, which resumes with true, or an
        // error, which is handed to OkHttpCallbackAdapter's onError.
        val result = suspendCancellableCoroutine<Boolean> { continuation ->
            provider2.vibeClient.pendingOperation().subscribe(
                { continuation.resume(true) },
                OkHttpCallbackAdapter(continuation)::onError
            )
        }
        // Only a true result leads to the reset in this branch.
        if (result) {
            provider2.vibeClient.userData().reset(clearData)
        }
    } else {
        provider2.vibeClient.userData().reset(clearData)
    }
    (provider2.context as SbbApplication).onReset()
}

/**
 * The block CheckInManager.setLoading launches: runs [resetAppCoroutine] for the manager. The Java
 * launch site hands a null continuation, which is not kept.
 */
class ResetAppCoroutine(
    private val provider: CheckInManager,
    private val clearData: Boolean,
    completion: Continuation<*>?,
) : suspend (Any?) -> Any? {

    /**
     * The scope argument is ignored, and the block always yields Unit after the reset finishes.
     */
    override suspend fun invoke(scope: Any?): Any? {
        resetAppCoroutine(provider, clearData)
        return Unit
    }
}

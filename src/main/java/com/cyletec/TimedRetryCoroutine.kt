/*
 * Handles one pointer gesture: a first press, then possibly a held press or a second press. When
 * onSuccess is set, a held press calls onSuccess and ends the gesture. When onFailure is set, a
 * release of the first press opens a timed wait for a second press, whose release calls onFailure.
 * The other endings call onTimeout with the first release's position, and a canceled first press
 * calls none of the callbacks. Each press launches start work, plus onStart's PressAction when
 * onStart is not the default, and each ending launches a PressEndAction with its own number, all
 * given the job launched for that press.
 */
package com.cyletec
import com.cyletec.CoroutineBuilders as CoroutineLauncher

import kotlinx.coroutines.CoroutineScope

class TimedRetryCoroutine2(
    @JvmField val coroutineContext: CoroutineScope,
    @JvmField val onStart: Function3<Any?, Any?, Any?, Any?>,
    @JvmField val onSuccess: BooleanCallback?,
    @JvmField val onFailure: BooleanCallback?,
    @JvmField val onTimeout: BooleanCallback,
    @JvmField val scopeKey: DelegatingDensity2,
) : suspend (PointerAwaitScope) -> Unit {

    /**
     * Every path calls exactly one of onSuccess, onFailure or onTimeout, except a canceled first
     * press, which returns without calling any.
     */
    override suspend fun invoke(awaitScope: PointerAwaitScope) {
        val down = CoroutineHelpers.awaitFirstPress(awaitScope)
        down.consume()
        // Every later launch for the first press is given resetJob.
        val resetJob = CoroutineLauncher.launch(
            coroutineContext,
            start = xl1.UNDISPATCHED,
            block = PressStartAction(scopeKey, null, 1),
        )
        // onStart is launched only when it differs from CoroutineHelpers.DEFAULT.
        if (onStart != CoroutineHelpers.DEFAULT) {
            CoroutineHelpers.launch(coroutineContext, resetJob, PressAction(onStart, scopeKey, down, null, 0))
        }

        // First press: either held, released or canceled.
        val firstUp: PointerState? = if (onSuccess != null) {
            when (val outcome = CoroutineHelpers.awaitPressOutcome(awaitScope, PointerPass.Main)) {
                PressHeld -> {
                    onSuccess.invoke(DurationValue(down.position))
                    CoroutineHelpers.consumeUntilUp(awaitScope)
                    CoroutineHelpers.launch(coroutineContext, resetJob, PressEndAction(scopeKey, null, 0))
                    return
                }
                is PressReleased -> outcome.change
                is PressCanceled -> null
            }
        } else {
            CoroutineHelpers.awaitReleaseOrCancel(awaitScope, PointerPass.Main)
        }

        // A canceled press ends with PressEndAction 1; a released press has its up change consumed
        // and ends with PressEndAction 2.
        val releaseJob = if (firstUp == null) {
            CoroutineHelpers.launch(coroutineContext, resetJob, PressEndAction(scopeKey, null, 1))
        } else {
            firstUp.consume()
            CoroutineHelpers.launch(coroutineContext, resetJob, PressEndAction(scopeKey, null, 2))
        }
        if (firstUp == null) {
            return
        }
        // Without onFailure no second press is awaited, so the first release goes straight to
        // onTimeout at its position.
        if (onFailure == null) {
            onTimeout.invoke(DurationValue(firstUp.position))
            return
        }

        // Wait a limited time for a second press.
        val secondDown: PointerState? = awaitScope.withTimeoutOrNull(
            awaitScope.viewConfiguration().timeoutMillis(),
            SecondPressAwaiter(firstUp, null),
        )
        if (secondDown == null) {
            onTimeout.invoke(DurationValue(firstUp.position))
            return
        }
        // The second press's start work receives releaseJob, the job that ended the first press.
        val secondResetJob = CoroutineLauncher.launch(
            coroutineContext,
            start = xl1.UNDISPATCHED,
            block = AfterJobAction(releaseJob, scopeKey, null, 19),
        )
        if (onStart != CoroutineHelpers.DEFAULT) {
            CoroutineHelpers.launch(coroutineContext, secondResetJob, PressAction(onStart, scopeKey, secondDown, null, 1))
        }

        val secondUp: PointerState? = if (onSuccess != null) {
            when (val outcome = CoroutineHelpers.awaitPressOutcome(awaitScope, PointerPass.Main)) {
                PressHeld -> {
                    onSuccess.invoke(DurationValue(secondDown.position))
                    CoroutineHelpers.consumeUntilUp(awaitScope)
                    CoroutineHelpers.launch(coroutineContext, secondResetJob, PressEndAction(scopeKey, null, 5))
                    return
                }
                is PressReleased -> outcome.change
                is PressCanceled -> null
            }
        } else {
            CoroutineHelpers.awaitReleaseOrCancel(awaitScope, PointerPass.Main)
        }

        // A released second press calls onFailure at its own position; a canceled one falls
        // through to onTimeout at the first release's position.
        if (secondUp != null) {
            secondUp.consume()
            CoroutineHelpers.launch(coroutineContext, secondResetJob, PressEndAction(scopeKey, null, 3))
            onFailure.invoke(DurationValue(secondUp.position))
            return
        }
        CoroutineHelpers.launch(coroutineContext, secondResetJob, PressEndAction(scopeKey, null, 4))
        onTimeout.invoke(DurationValue(firstUp.position))
    }
}

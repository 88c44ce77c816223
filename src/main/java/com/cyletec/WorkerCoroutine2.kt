/*
 * Runs one suspending call on a CoroutineWorker as a resumable suspend lambda. Variant 0 fetches
 * getForegroundInfo, and any other variant runs doWork. The first run (label 0) sets label to 1
 * and makes the call. A synchronous result is returned directly, while a suspension returns
 * COROUTINE_SUSPENDED. When resumed at label 1, the lambda rethrows a failure or returns the
 * delivered value; any other label is an illegal state.
 */
package com.cyletec

import androidx.work.CoroutineWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class WorkerCoroutine2(
    val worker: CoroutineWorker,
    completion: Continuation<*>?,
    val variant: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Any non-zero variant is normalised to 1 in the copy; it still takes the doWork branch.
        return when (variant) {
            0 -> WorkerCoroutine2(worker, completion, 0)
            else -> WorkerCoroutine2(worker, completion, 1)
        }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? {
        return when (variant) {
            // invokeSuspend(Unit) starts a fresh copy at label 0.
            0 -> (create(p1, p2) as WorkerCoroutine2).invokeSuspend(Unit)
            else -> (create(p1, p2) as WorkerCoroutine2).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        return when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(`$result`)
                        // Set before the call, so a resumption lands in the label 1 branch and
                        // returns what the call delivered.
                        this.label = 1
                        val foregroundInfo = worker.getForegroundInfo(this)
                        if (foregroundInfo == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // A non-suspended foreground info is the lambda's result.
                        foregroundInfo
                    }
                    1 -> {
                        ResultKt.throwOnFailure(`$result`)
                        `$result`
                    }
                    else -> {
                        Logger5.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(`$result`)
                        // Same order as in variant 0: label first, then the call, so a resumption
                        // returns doWork's result.
                        this.label = 1
                        val workResult = worker.doWork(this)
                        if (workResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        workResult
                    }
                    1 -> {
                        ResultKt.throwOnFailure(`$result`)
                        `$result`
                    }
                    else -> {
                        Logger5.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
        }
    }
}

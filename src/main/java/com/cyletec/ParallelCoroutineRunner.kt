/*
 * Starts two async jobs in the given scope, one loading tickets and one combining them with
 * isEnabled, then returns both results as a ResultPair. Both jobs are launched before either is
 * awaited, so they run concurrently. They are awaited in order: label 0 launches the jobs and
 * awaits the first, label 1 resumes with the first result, and label 2 resumes with the second.
 * The fields second and firstResult carry the pending job and the first value across suspensions,
 * and scope is held only until the jobs exist.
 */
package com.cyletec
import com.cyletec.CoroutineResults as ResultChecks

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ParallelCoroutineRunner(
    dk: CoroutineContinuation?,
    @JvmField val viewModel: TicketsViewModel,
    @JvmField val isEnabled: Boolean
) : SuspendLambda(2, dk), Invokable2 {

    @JvmField
    var second: DeferredValue? = null

    @JvmField
    var firstResult: Any? = null

    @JvmField
    var label = 0

    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, dk: CoroutineContinuation?): CoroutineContinuation {
        // Each invocation gets its own instance through create, so these state fields are never
        // shared between runs.
        val runner = ParallelCoroutineRunner(dk, viewModel, isEnabled)
        runner.scope = value
        return runner
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope?, p2 as CoroutineContinuation?) as ParallelCoroutineRunner).invokeSuspend(In.INSTANCE)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val scope = this.scope as TaskScope?
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        var result = obj
        val second: DeferredValue?
        if (label != 0) {
            if (label != 1) {
                // Resumed with the second job's value, which is paired with the first value stored
                // before suspending.
                if (label == 2) {
                    val first = this.firstResult
                    ResultChecks.throwOnFailure(result)
                    return ResultPair(first, result)
                }
                ErrorReporter2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            second = this.second
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val viewModel = this.viewModel
            val firstJob = CoroutineBuilders.startAsync(scope, null, null, TicketsLoadBlock(viewModel, null, 1), 3)
            second = CoroutineBuilders.startAsync(scope, null, null, TicketsCombineBlock(null, viewModel, isEnabled), 3)
            // Cleared once both jobs exist, so the scope is not kept while waiting.
            this.scope = null
            this.second = second
            this.label = 1
            result = firstJob.awaitResult(this)
            if (result === suspended) {
                return suspended
            }
        }
        this.scope = null
        this.second = null
        // Stored before awaiting the second job, so the label 2 resume can still build the pair.
        this.firstResult = result
        this.label = 2
        val secondResult = second!!.awaitValue(this)
        if (secondResult === suspended) {
            return suspended
        }
        return ResultPair(result, secondResult)
    }
}

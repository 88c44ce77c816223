/*
 * Runs one of three Session tasks as a resumable suspend lambda, chosen by kind. Kind 0 runs a
 * SuspendActionLambda on the view model's dispatcher. Kind 1 loads the list, stores it in items
 * and then signals loadFinished. Kind 2 fetches from the session source, awaits the returned
 * provider and forwards a non-null AppError to errors when errors are enabled. The label field
 * records which suspending call a resumption belongs to, so each resume re-enters invokeSuspend at
 * the matching branch.
 */
package com.cyletec

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// kind selects which of the three view model tasks this coroutine runs
class ListLoadCoroutine(
    val viewModel: Session,
    continuation: Continuation<*>?,
    val kind: Int,
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<*>, Any?> {

    /**
     * 0 before the first run. It is raised before each suspending call so that a later resume
     * reads its result as that call's value.
     */
    var label: Int = 0

    /**
     * Every branch builds the same thing, a new instance with this viewModel and kind; the value
     * argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (kind) {
            0 -> ListLoadCoroutine(viewModel, completion, 0)
            1 -> ListLoadCoroutine(viewModel, completion, 1)
            else -> ListLoadCoroutine(viewModel, completion, 2)
        }
    }

    /**
     * A fresh instance starts with label 0, so each invocation runs its task from the beginning.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? =
        (create(scope, completion) as ListLoadCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                if (label == 0) {
                    jg0.throwOnFailure(result)
                    val dispatcher = viewModel.dispatcher
                    val action = SuspendActionLambda(viewModel, null)
                    label = 1
                    // If the dispatcher switch suspends, the later resume lands in the label 1
                    // branch, which only checks the result and returns Unit.
                    if (FlowHelper.runOn(dispatcher, action, this) == suspended) return suspended
                } else if (label == 1) {
                    jg0.throwOnFailure(result)
                } else {
                    // Any label other than those handled means the resume arrived out of order, so
                    // the run ends with null.
                    Logger5.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return Unit
            }
            1 -> {
                if (label == 0) {
                    jg0.throwOnFailure(result)
                    label = 1
                    // An immediate list is stored right away; a suspension instead stores the list
                    // delivered on resume at label 1. Either way items is set before loadFinished
                    // is sent.
                    val loaded = Session.loadList(viewModel, this)
                    if (loaded == suspended) return suspended
                    viewModel.items.setValue(loaded as List<*>)
                } else if (label == 1) {
                    jg0.throwOnFailure(result)
                    viewModel.items.setValue(result as List<*>)
                } else {
                    Logger5.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                viewModel.loadFinished.send(Unit)
                return Unit
            }
            else -> {
                val source = viewModel.sessionSource
                var error: AppError? = null
                if (label == 0) {
                    jg0.throwOnFailure(result)
                    label = 1
                    // Two suspension points: resuming at label 1 carries the provider, and
                    // resuming at label 2 carries the awaited AppError or null.
                    val pending = source.fetch(true, this)
                    if (pending == suspended) return suspended
                    val provider = pending as ValueProvider
                    label = 2
                    val value = provider.await(this)
                    if (value == suspended) return suspended
                    error = value as AppError?
                } else if (label == 1) {
                    jg0.throwOnFailure(result)
                    val provider = result as ValueProvider
                    label = 2
                    val value = provider.await(this)
                    if (value == suspended) return suspended
                    error = value as AppError?
                } else if (label == 2) {
                    jg0.throwOnFailure(result)
                    error = result as AppError?
                } else {
                    Logger5.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // A null error, or errors switched off in settings, ends the task without sending
                // anything.
                if (error != null && source.settings.errorsEnabled.value as Boolean) {
                    viewModel.errors.send(error)
                }
                return Unit
            }
        }
    }
}

/*
 * Loads tickets into a TicketsViewModel as a resumable coroutine body in three steps:
 * prepareTickets on the view model, fetchTickets on its repository, then applyTickets with the
 * fetched list. label records which of these calls the body is waiting on, and savedViewModel and
 * heldViewModel carry the view model across each suspension. Each completed run yields
 * ResultWrapper.of either Unit or a FailureResult holding whatever was thrown. Both kind values
 * run identical steps; create copies kind into the new instance, and invoke always starts a fresh
 * one.
 */
package com.cyletec

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class TicketsLoadCoroutine(
    @JvmField val viewModel: TicketsViewModel,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Holds the view model while prepareTickets is suspended (label 1); it is cleared once the
     * fetch step begins.
     */
    @JvmField
    var savedViewModel: TicketsViewModel? = null

    /**
     * Holds the view model while fetchTickets is suspended (label 2), so that applyTickets can be
     * called on it after resume.
     */
    @JvmField
    var heldViewModel: TicketsViewModel? = null

    /**
     * Saved before each suspension and restored into the local flag on resume at labels 1 and 2.
     */
    @JvmField
    var savedFlag: Int = 0

    /**
     * 0 means not started; 1, 2 and 3 mean waiting on prepareTickets, fetchTickets and
     * applyTickets. Any other value is rejected before the try block.
     */
    @JvmField
    var label: Int = 0

    /**
     * Receives the value given to create; each step sets it to null before calling out.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Builds a new instance for the same view model and kind, storing the value (the scope passed
     * through invoke) in scope.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (kind) {
            0 -> {
                val coroutine = TicketsLoadCoroutine(viewModel, completion, 0)
                coroutine.scope = value
                coroutine
            }
            else -> {
                val coroutine = TicketsLoadCoroutine(viewModel, completion, 1)
                coroutine.scope = value
                coroutine
            }
        }
    }

    /**
     * The casts throw ClassCastException if scope is not a CoroutineScope or completion is not a
     * Continuation. After that, a fresh instance runs from label 0 with Unit.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = Unit
        val typedScope = scope as CoroutineScope
        val typedCompletion = completion as Continuation<Any?>
        return when (kind) {
            0 -> (create(typedScope, typedCompletion) as TicketsLoadCoroutine).invokeSuspend(unit)
            else -> (create(typedScope, typedCompletion) as TicketsLoadCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                // state is read once on entry, so the later state <= 1 and state <= 2 checks
                // decide which steps still run. Starting at 0 with no suspension, all three steps
                // run in one call; resumed at 2, only applyTickets runs.
                val state = label
                if (state == 0) {
                    jg0.throwOnFailure(result)
                } else if (state != 1 && state != 2 && state != 3) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Any failure of the load is returned as a failed result
                val outcome: Any? = try {
                    var current = result
                    var target: TicketsViewModel? = viewModel
                    var flag = 0
                    if (state == 0) {
                        this.scope = null
                        savedViewModel = target
                        heldViewModel = null
                        savedFlag = 0
                        label = 1
                        // If prepareTickets suspends, label stays 1, and the next resume restores
                        // target from savedViewModel in the state == 1 branch.
                        if (TicketsViewModel.prepareTickets(target!!, this) === suspended) {
                            return suspended
                        }
                    } else if (state == 1) {
                        flag = savedFlag
                        target = savedViewModel
                        // A failed resume throws here, inside the try block, so the failure
                        // becomes a FailureResult instead of escaping.
                        jg0.throwOnFailure(current)
                    }
                    if (state <= 1) {
                        val repository = target!!.repository
                        this.scope = null
                        savedViewModel = null
                        heldViewModel = target
                        savedFlag = flag
                        label = 2
                        // When this call suspends, the fetched value arrives later as result,
                        // which is why current starts as result.
                        current = repository.fetchTickets(this)
                        if (current === suspended) {
                            return suspended
                        }
                    } else if (state == 2) {
                        flag = savedFlag
                        target = heldViewModel
                        jg0.throwOnFailure(current)
                    }
                    if (state <= 2) {
                        // A result that is not a List throws ClassCastException here, which the
                        // catch turns into a failed result.
                        val tickets = current as List<*>
                        this.scope = null
                        savedViewModel = null
                        heldViewModel = null
                        savedFlag = flag
                        label = 3
                        if (TicketsViewModel.applyTickets(target!!, tickets, this) === suspended) {
                            return suspended
                        }
                    } else {
                        // At label 3 applyTickets has already run, so only its resumed result is
                        // checked before Unit is produced.
                        jg0.throwOnFailure(current)
                    }
                    Unit
                } catch (th: Throwable) {
                    FailureResult(th)
                }
                // Wraps Unit on success, or the FailureResult from the catch, as the coroutine's
                // return value.
                ResultWrapper.of(outcome)
            }
            else -> {
                // This branch runs the same three steps and field handling as kind 0.
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    jg0.throwOnFailure(result)
                } else if (state != 1 && state != 2 && state != 3) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Any failure of the load is returned as a failed result
                val outcome: Any? = try {
                    var current = result
                    var target: TicketsViewModel? = viewModel
                    var flag = 0
                    if (state == 0) {
                        this.scope = null
                        savedViewModel = target
                        heldViewModel = null
                        savedFlag = 0
                        label = 1
                        if (TicketsViewModel.prepareTickets(target!!, this) === suspended) {
                            return suspended
                        }
                    } else if (state == 1) {
                        flag = savedFlag
                        target = savedViewModel
                        jg0.throwOnFailure(current)
                    }
                    if (state <= 1) {
                        val repository = target!!.repository
                        this.scope = null
                        savedViewModel = null
                        heldViewModel = target
                        savedFlag = flag
                        label = 2
                        // Resumption at label 2 restores target from heldViewModel, exactly as in
                        // kind 0.
                        current = repository.fetchTickets(this)
                        if (current === suspended) {
                            return suspended
                        }
                    } else if (state == 2) {
                        flag = savedFlag
                        target = heldViewModel
                        jg0.throwOnFailure(current)
                    }
                    if (state <= 2) {
                        val tickets = current as List<*>
                        this.scope = null
                        savedViewModel = null
                        heldViewModel = null
                        savedFlag = flag
                        label = 3
                        if (TicketsViewModel.applyTickets(target!!, tickets, this) === suspended) {
                            return suspended
                        }
                    } else {
                        jg0.throwOnFailure(current)
                    }
                    Unit
                } catch (th: Throwable) {
                    FailureResult(th)
                }
                // Like kind 0, this yields ResultWrapper.of with Unit or a FailureResult.
                ResultWrapper.of(outcome)
            }
        }
    }
}

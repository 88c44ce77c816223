/*
 * Runs one of two suspend bodies, chosen by caseIndex, each as a resumable state machine driven by
 * label. Kind 20 posts a payment-method request through the user service and passes the response
 * to a step on the main dispatcher. Kind 24 runs a supplied block and completes a
 * CompletableDeferred with its outcome. invoke builds a fresh copy through create and starts it;
 * each later resumption re-enters invokeSuspend with the awaited value, and label says where to
 * continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.cyletec

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import ch.datatrans.payment.paymentmethods.Card
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodInitDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodRequestDto
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.UserService
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Synthetic state-machine for suspend lambdas with multiple independent code bodies. Kind 11 (the
 * settings-store first-value load, built only by ServiceLocator's kind 1, which no file builds)
 * stands in MultiBodySuspendLambdaLibrary with the other kinds no file of the tree builds.
 */
class MultiBodySuspendLambda(
    @JvmField var receiver: Any?,
    @JvmField var firstArg: Any?,
    @JvmField val input: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the current body: 0 before the first step, then the step that suspended;
     * values a body does not expect are rejected on entry.
     */
    @JvmField
    var label = 0

    constructor(firstArg: Any?, input: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, firstArg, input, completion, caseIndex)

    constructor(input: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, null, input, completion, caseIndex)

    /**
     * Copies this instance for a new run. Kind 24 stores the passed value as receiver, which
     * becomes the scope handed to the block; kind 20 ignores it. Any other caseIndex throws.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        val created = when (caseIndex) {
            20 -> MultiBodySuspendLambda(receiver, firstArg, input, next, 20)
            24 -> MultiBodySuspendLambda(firstArg, input, next, 24).also { it.receiver = value }
            else -> throw IllegalArgumentException("Unknown kind: $caseIndex")
        }
        return created
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as MultiBodySuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
            20 -> postPaymentMethod(result)
            24 -> completeWithResult(result)
            else -> throw IllegalArgumentException("Unknown kind: $caseIndex")
        }
    }

    /**
     * Kind 20: label 0 sends the request, label 1 resumes with the init response, and label 2
     * finishes after the main-thread step. Failures other than cancellation are emitted through
     * flagHolder and clear state.
     */
    private fun postPaymentMethod(result: Result<Any?>): Any? {
        val viewModel = receiver as PaymentMethodRegistrationViewModel
        if (label == 0) {
            result.getOrThrow()
        } else if (label != 1 && label != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            if (label == 2) {
                result.getOrThrow()
                return Unit
            }
            val initResult: Any?
            if (label == 0) {
                val request = firstArg as PaymentMethodRequestDto
                // Set before starting the call so that, if it suspends, the resumption takes the
                // else branch and reads the response from result.
                label = 1
                initResult = suspend {
                    ApiClientFactory.create<UserService>(ApiClient.serviceFactory).postUserPaymentMethods(request)
                }.startCoroutineUninterceptedOrReturn(this)
                if (initResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else {
                initResult = result.getOrThrow()
            }
            val dto = initResult as PaymentMethodInitDto
            val card = input as Card?
            if (card == null) {
                viewModel.initData = dto
            }
            label = 2
            if (suspend { kotlinx.coroutines.withContext(Dispatchers.Main, MultiBodyTransformLambda(dto, card, viewModel, null, 25)) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            return Unit
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message
            viewModel.flagHolder.emit(ErrorFactory.fromThrowable(e))
            viewModel.state.value = null
            return Unit
        }
    }

    /**
     * Kind 24: runs the block with the scope and this as its continuation, then completes the
     * deferred with the value or the failure. This happens whether the block returns directly
     * (label 0) or resumes later (label 1).
     */
    private fun completeWithResult(result: Result<Any?>): Any? {
        val deliverable: CompletableDeferred<Any?>
        val value: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = receiver
                deliverable = firstArg as CompletableDeferred<Any?>
                val block = input as Function2<Any?, Any?, Any?>
                value = try {
                    // The deferred replaces the scope in receiver so that label 1 can find it
                    // after a suspension.
                    receiver = deliverable
                    label = 1
                    block.invoke(scope, this)
                } catch (mishap: Throwable) {
                    deliverable.completeExceptionally(mishap)
                    return Unit
                }
                if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                deliverable = receiver as CompletableDeferred<Any?>
                value = try {
                    result.getOrThrow()
                } catch (mishap: Throwable) {
                    deliverable.completeExceptionally(mishap)
                    return Unit
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        deliverable.complete(value)
        return Unit
    }
}

/*
 * Runs one of ten small suspend bodies behind a single three-argument function type, and kind
 * picks the body. Kind 0 calls a FetchPagesContinuation. Kind 1 collects a per-direction trip
 * flow. Kinds 2 to 6 call a delegate with one to five values and emit its result. Kind 7 maps
 * payment methods inside a ResourceState, kind 8 folds a Boolean array into one flag, and kind 9,
 * which also covers every other value, turns a Throwable into an ErrorUiState. invoke never runs a
 * body on the receiver: it builds a fresh instance with the same kind and delegate, stores the
 * arguments in firstArg and secondArg, and starts it through invokeSuspend, which is a resumable
 * state machine keyed by label.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.PaymentMethodSelectionViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend block of arity three; [kind] selects which of the merged bodies runs.
 */
class SuspendCallContinuation2 : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Resume point for invokeSuspend: 0 before the first run, then 1 or 2 after a step that may
     * suspend. Kinds 2 to 7 use both 1 and 2, and the other kinds use only 1.
     */
    var label: Int = 0

    /**
     * First argument handed to invoke. Kinds 2 to 6 keep it across the first suspension because
     * the collector is still needed to emit afterwards; every branch sets it to null before its
     * last suspending call.
     */
    var firstArg: Any? = null

    /**
     * Selects the branch in both invoke and invokeSuspend. Values 0 to 8 have their own branch,
     * and any other value takes the error-mapping branch.
     */
    val kind: Int

    /**
     * Per-kind collaborator: a ListenerSource, TripTicketState, function object,
     * PaymentMethodSelectionViewModel, FormValidator or ErrorStateMapper. Each branch casts it, so
     * a delegate of the wrong type for the kind fails with a ClassCastException only when that
     * branch runs.
     */
    val delegate: Any?

    var secondArg: Any? = null

    /**
     * The two general constructors differ only in parameter order. Both pass arity 3 to
     * SuspendLambda and leave firstArg and secondArg empty until invoke fills them.
     */
    constructor(completion: Continuation<Any?>?, delegate: Any?, kind: Int) : super(3, completion) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(delegate: Any?, completion: Continuation<Any?>?, kind: Int) : super(3, completion) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Always produces kind 0. The FetchPagesContinuation is stored in secondArg rather than in
     * delegate, and the ListenerSource becomes the delegate.
     */
    constructor(fetch: FetchPagesContinuation?, source: ListenerSource?, completion: Continuation<Any?>?) : super(3, completion) {
        this.kind = 0
        this.secondArg = fetch
        this.delegate = source
    }

    /**
     * Builds a new instance per call so each run has its own label and argument slots, then starts
     * it at label 0 with Unit as the incoming result. The return value is either the branch's
     * result or COROUTINE_SUSPENDED.
     */
    override fun invoke(first: Any?, second: Any?, completion: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        val delegate = this.delegate
        when (kind) {
            0 -> {
                // For kind 0 the copy takes secondArg from this instance, so the
                // FetchPagesContinuation given at construction travels along. The second argument
                // of invoke is ignored here.
                val scope = first as CallbackScope?
                val continuation = completion as Continuation<Any?>?
                val kg1 = SuspendCallContinuation2(
                    this.secondArg as FetchPagesContinuation?,
                    delegate as ListenerSource?,
                    continuation,
                )
                kg1.firstArg = scope
                return kg1.invokeSuspend(unit)
            }

            1 -> {
                // The second argument is kept untyped here and cast to TripDirection only when the
                // body runs.
                val collector = first as SuspendCallback?
                val continuation = completion as Continuation<Any?>?
                val kg1 = SuspendCallContinuation2(continuation, delegate as TripTicketState?, 1)
                kg1.firstArg = collector
                kg1.secondArg = second
                return kg1.invokeSuspend(unit)
            }

            2 -> {
                val collector = first as SuspendCallback?
                val continuation = completion as Continuation<Any?>?
                val kg1 = SuspendCallContinuation2(delegate as Function2<Any?, Any?, Any?>?, continuation, 2)
                kg1.firstArg = collector
                kg1.secondArg = second
                return kg1.invokeSuspend(unit)
            }

            3 -> {
                // Kinds 3 to 6 and 8 receive an argument array. Its length is not checked here;
                // the body fails on indexing if the array is too short.
                val collector = first as SuspendCallback?
                val args = second as Array<Any?>?
                val continuation = completion as Continuation<Any?>?
                val kg1 = SuspendCallContinuation2(continuation, delegate as Function4<Any?, Any?, Any?, Any?, Any?>?, 3)
                kg1.firstArg = collector
                kg1.secondArg = args
                return kg1.invokeSuspend(unit)
            }

            4 -> {
                val collector = first as SuspendCallback?
                val args = second as Array<Any?>?
                val continuation = completion as Continuation<Any?>?
                val kg1 = SuspendCallContinuation2(continuation, delegate as Function5<Any?, Any?, Any?, Any?, Any?, Any?>?, 4)
                kg1.firstArg = collector
                kg1.secondArg = args
                return kg1.invokeSuspend(unit)
            }

            5 -> {
                val collector = first as SuspendCallback?
                val args = second as Array<Any?>?
                val continuation = completion as Continuation<Any?>?
                val kg1 = SuspendCallContinuation2(continuation, delegate as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>?, 5)
                kg1.firstArg = collector
                kg1.secondArg = args
                return kg1.invokeSuspend(unit)
            }

            6 -> {
                val collector = first as SuspendCallback?
                val args = second as Array<Any?>?
                val continuation = completion as Continuation<Any?>?
                val kg1 = SuspendCallContinuation2(delegate as Function3<Any?, Any?, Any?, Any?>?, continuation, 6)
                kg1.firstArg = collector
                kg1.secondArg = args
                return kg1.invokeSuspend(unit)
            }

            7 -> {
                // Kind 7 takes the state to map and the selected payment method, which is passed
                // through to mapPaymentMethods.
                val state = first as ResourceState?
                val method = second as SelectedPaymentMethod?
                val continuation = completion as Continuation<Any?>?
                val kg1 = SuspendCallContinuation2(delegate as PaymentMethodSelectionViewModel?, continuation, 7)
                kg1.firstArg = state
                kg1.secondArg = method
                return kg1.invokeSuspend(unit)
            }

            8 -> {
                val collector = first as SuspendCallback?
                val args = second as Array<Any?>?
                val continuation = completion as Continuation<Any?>?
                val kg1 = SuspendCallContinuation2(continuation, delegate as FormValidator?, 8)
                kg1.firstArg = collector
                kg1.secondArg = args
                return kg1.invokeSuspend(unit)
            }

            else -> {
                // Any kind outside 0 to 8 is rebuilt as kind 9, so the copy takes the
                // error-mapping branch whatever the original value was.
                val collector = first as SuspendCallback?
                val error = second as Throwable?
                val continuation = completion as Continuation<Any?>?
                val kg1 = SuspendCallContinuation2(delegate as ErrorStateMapper?, continuation, 9)
                kg1.firstArg = collector
                kg1.secondArg = error
                return kg1.invokeSuspend(unit)
            }
        }
    }

    /**
     * Every branch first checks label. At 0 it rethrows a failure carried in result, does its
     * work, and sets label before a call that may return COROUTINE_SUSPENDED. If that call
     * suspends, the marker is returned and this method is later re-entered with the resumed value,
     * which the matching later label handles. A branch that finishes without suspending returns
     * Unit, or the wrapped value for kind 7.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        var returnValue: Any? = Unit
        val delegate = this.delegate
        when (kind) {
            0 -> {
                val scope = this.firstArg as CallbackScope?
                val ul = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        // Reached only for a label this branch never sets. If
                        // Logger5.throwIllegalState returns, the branch yields null.
                        Logger5.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // The scope and ListenerSource are wrapped in a TargetCallback with selector 2
                    // and passed to the FetchPagesContinuation. firstArg is cleared beforehand so
                    // the scope is not kept alive while suspended.
                    val n = this.secondArg as FetchPagesContinuation
                    val mg1 = delegate as ListenerSource?
                    val y1 = TargetCallback(2, mg1, scope)
                    this.firstArg = null
                    this.label = 1
                    if (n.invoke(y1, this) === ul) {
                        returnValue = ul
                    }
                }
                return returnValue
            }

            1 -> {
                val ul = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Logger5.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // RETURN selects BACKWARDS, and any other direction, null included, selects
                    // OUTWARDS. For example, secondArg TripDirection.RETURN reads the BACKWARDS
                    // entry of tripFlows.
                    val m = this.firstArg as SuspendCallback?
                    val flow = MapUtils.getRequired(
                        if (this.secondArg as TripDirection? === TripDirection.RETURN) TicketTripType.BACKWARDS
                        else TicketTripType.OUTWARDS,
                        (delegate as TripTicketState).tripFlows,
                    ) as FlowSource?
                    this.firstArg = null
                    this.secondArg = null
                    this.label = 1
                    // A FailedCollector carries an error of its own, and that error is rethrown
                    // instead of collecting.
                    if (m is FailedCollector) {
                        throw m.error
                    }
                    val o3 = flow!!.collect(m, this)
                    // Either way the step yields COROUTINE_SUSPENDED when collect suspended, and
                    // Unit otherwise.
                    if ((if (o3 !== ul) returnValue else o3) === ul) {
                        returnValue = ul
                    }
                }
                return returnValue
            }

            // Two steps. Label 1 calls the delegate with secondArg, and label 2 emits its value
            // into the collector. When resumed at label 1, the resumed result is the delegate's
            // value and the collector is read back from firstArg, which is why it was stored
            // before the call.
            2 -> {
                val ul = COROUTINE_SUSPENDED
                val label = this.label
                val m: SuspendCallback?
                val res: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultKt.throwOnFailure(result)
                            return returnValue
                        }
                        Logger5.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    m = this.firstArg as SuspendCallback?
                    ResultKt.throwOnFailure(result)
                    res = result
                } else {
                    ResultKt.throwOnFailure(result)
                    m = this.firstArg as SuspendCallback?
                    val n = this.secondArg
                    val qs = delegate as Function2<Any?, Any?, Any?>
                    this.firstArg = m
                    this.label = 1
                    res = qs.invoke(n, this)
                    if (res === ul) {
                        return ul
                    }
                }
                // The collector reference is dropped before emitting; the local m still holds it
                // for the emit call.
                this.firstArg = null
                this.label = 2
                if (m!!.emit(res, this) !== ul) {
                    return returnValue
                }
                returnValue = ul
                return returnValue
            }

            3 -> {
                val ul = COROUTINE_SUSPENDED
                val label = this.label
                val m: SuspendCallback?
                val res: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultKt.throwOnFailure(result)
                            return returnValue
                        }
                        Logger5.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    m = this.firstArg as SuspendCallback?
                    ResultKt.throwOnFailure(result)
                    res = result
                } else {
                    ResultKt.throwOnFailure(result)
                    m = this.firstArg as SuspendCallback?
                    val n = this.secondArg as Array<Any?>
                    val us = delegate as Function4<Any?, Any?, Any?, Any?, Any?>
                    val o4 = n[0]
                    val o5 = n[1]
                    val o6 = n[2]
                    this.firstArg = m
                    this.label = 1
                    res = us.invoke(o4, o5, o6, this)
                    if (res === ul) {
                        return ul
                    }
                }
                this.firstArg = null
                this.label = 2
                if (m!!.emit(res, this) !== ul) {
                    return returnValue
                }
                returnValue = ul
                return returnValue
            }

            4 -> {
                val ul = COROUTINE_SUSPENDED
                val label = this.label
                val m: SuspendCallback?
                val res: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultKt.throwOnFailure(result)
                            return returnValue
                        }
                        Logger5.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    m = this.firstArg as SuspendCallback?
                    ResultKt.throwOnFailure(result)
                    res = result
                } else {
                    ResultKt.throwOnFailure(result)
                    m = this.firstArg as SuspendCallback?
                    val n = this.secondArg as Array<Any?>
                    val ws = delegate as Function5<Any?, Any?, Any?, Any?, Any?, Any?>
                    val o4 = n[0]
                    val o5 = n[1]
                    val o6 = n[2]
                    val o7 = n[3]
                    this.firstArg = m
                    this.label = 1
                    res = ws.invoke(o4, o5, o6, o7, this)
                    if (res === ul) {
                        return ul
                    }
                }
                this.firstArg = null
                this.label = 2
                if (m!!.emit(res, this) !== ul) {
                    return returnValue
                }
                returnValue = ul
                return returnValue
            }

            5 -> {
                val ul = COROUTINE_SUSPENDED
                val label = this.label
                val m: SuspendCallback?
                val res: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultKt.throwOnFailure(result)
                            return returnValue
                        }
                        Logger5.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    m = this.firstArg as SuspendCallback?
                    ResultKt.throwOnFailure(result)
                    res = result
                } else {
                    ResultKt.throwOnFailure(result)
                    m = this.firstArg as SuspendCallback?
                    val n = this.secondArg as Array<Any?>
                    val ys = delegate as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>
                    val o4 = n[0]
                    val o5 = n[1]
                    val o6 = n[2]
                    val o7 = n[3]
                    val o8 = n[4]
                    this.firstArg = m
                    this.label = 1
                    res = ys.invoke(o4, o5, o6, o7, o8, this)
                    if (res === ul) {
                        return ul
                    }
                }
                this.firstArg = null
                this.label = 2
                if (m!!.emit(res, this) !== ul) {
                    return returnValue
                }
                returnValue = ul
                return returnValue
            }

            6 -> {
                val ul = COROUTINE_SUSPENDED
                val label = this.label
                val m: SuspendCallback?
                val res: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultKt.throwOnFailure(result)
                            return returnValue
                        }
                        Logger5.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    m = this.firstArg as SuspendCallback?
                    ResultKt.throwOnFailure(result)
                    res = result
                } else {
                    ResultKt.throwOnFailure(result)
                    m = this.firstArg as SuspendCallback?
                    val n = this.secondArg as Array<Any?>
                    val ss = delegate as Function3<Any?, Any?, Any?, Any?>
                    val o4 = n[0]
                    val o5 = n[1]
                    this.firstArg = m
                    this.label = 1
                    res = ss.invoke(o4, o5, this)
                    if (res === ul) {
                        return ul
                    }
                }
                this.firstArg = null
                this.label = 2
                if (m!!.emit(res, this) !== ul) {
                    return returnValue
                }
                returnValue = ul
                return returnValue
            }

            // Maps the state but keeps its kind. Success data becomes ResourceSuccess of the
            // mapped list under label 1, and loading data becomes ResourceLoading under label 2.
            // Error and idle states are returned unchanged, and any other state reaches
            // UnreachableBranch.fail.
            7 -> {
                val m = this.firstArg as ResourceState?
                val n = this.secondArg as SelectedPaymentMethod?
                val ul = COROUTINE_SUSPENDED
                val label = this.label
                if (label == 0) {
                    ResultKt.throwOnFailure(result)
                    val a2 = delegate as PaymentMethodSelectionViewModel?
                    if (m !is ResourceSuccess) {
                        if (m !is ResourceLoading) {
                            if (m is ResourceError || m is ResourceIdle) {
                                return m
                            }
                            UnreachableBranch.fail()
                            return null
                        }
                        // A loading state may carry earlier data. currentData supplies it, and the
                        // nullable cast lets a missing value through to mapPaymentMethods.
                        val dto = m.currentData() as PaymentMethodsDto?
                        this.firstArg = null
                        this.secondArg = null
                        this.label = 2
                        val o3 = PaymentMethodSelectionViewModel.mapPaymentMethods(a2, dto, n, this)
                        if (o3 === ul) {
                            return ul
                        }
                        return ResourceLoading(o3 as List<*>?)
                    }
                    val b = m.data as PaymentMethodsDto?
                    this.firstArg = null
                    this.secondArg = null
                    this.label = 1
                    val o4 = PaymentMethodSelectionViewModel.mapPaymentMethods(a2, b, n, this)
                    if (o4 === ul) {
                        return ul
                    }
                    return ResourceSuccess(o4 as List<*>?)
                } else {
                    // After a suspension firstArg has been cleared, so the label alone decides the
                    // wrapper: 1 gives ResourceSuccess and 2 gives ResourceLoading around the
                    // resumed list.
                    if (label != 1) {
                        if (label == 2) {
                            ResultKt.throwOnFailure(result)
                            return ResourceLoading(result as List<*>?)
                        }
                        Logger5.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                    return ResourceSuccess(result as List<*>?)
                }
            }

            8 -> {
                val ul = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Logger5.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val m = this.firstArg as SuspendCallback?
                    val n = this.secondArg as Array<Boolean>?
                    var allTrue = false
                    // Decides whether all flags are true. Unrestricted options check the whole
                    // array, while restricted ones check only the list from ArrayUtils.slice(3,
                    // n). A false element jumps out of the labelled do-while before allTrue is
                    // set, so the loop runs at most once and serves as a block with an early exit.
                    // For example, [true, false] unrestricted gives false, and an empty array or
                    // empty slice gives true.
                    allCheck@ do {
                        if (!(delegate as FormValidator).options.restricted) {
                            // In the unrestricted case a null array throws at the !!.
                            for (b in n!!) {
                                if (!b) {
                                    break@allCheck
                                }
                            }
                        } else {
                            val list = ArrayUtils.slice(3, n)
                            if (!list.isEmpty()) {
                                for (item in list) {
                                    if (!(item as Boolean)) {
                                        break@allCheck
                                    }
                                }
                            }
                        }
                        allTrue = true
                    } while (false)
                    val b: Boolean = allTrue
                    this.firstArg = null
                    this.secondArg = null
                    this.label = 1
                    // The flag is emitted once; the step yields COROUTINE_SUSPENDED if emit
                    // suspended and Unit otherwise.
                    if (m!!.emit(b, this) === ul) {
                        returnValue = ul
                    }
                }
                return returnValue
            }

            else -> {
                val ul = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Logger5.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        returnValue = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val m = this.firstArg as SuspendCallback?
                    val n = this.secondArg as Throwable
                    // The emitted text comes from the text provider called with null, so the
                    // message is the same for every Throwable; the two trailing fields are always
                    // null.
                    val ps = ErrorUiState((delegate as ErrorStateMapper).textProvider.getText(null), null, null)
                    n.message
                    this.firstArg = null
                    this.label = 1
                    // Only one emit happens; the step yields COROUTINE_SUSPENDED when it suspends
                    // and Unit otherwise.
                    if (m!!.emit(ps, this) === ul) {
                        returnValue = ul
                    }
                }
                return returnValue
            }
        }
    }
}

/*
 * Runs one of four suspending bodies, chosen by type. Type 0 makes one call to w6d.a, type 1 loops
 * between a block and an ib7.Final wait, type 2 feeds the values of a ci4 source to an fr8 scope,
 * and any other type awaits oc9 events and writes an outcome into a pz7 holder. invoke always
 * builds a fresh copy through create, storing its first argument in tempData (in captured for type
 * 2), then runs invokeSuspend with Unit. label records which suspension point a resumption returns
 * to, and each body sets it just before the call that may suspend.
 */
package com.cyletec

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Several suspend lambda bodies share this class; [type] selects which one runs.
class MultiStepSuspendLambda : t68, Function2<Any?, Any?, Any?> {

    /**
     * 0 means not yet started, and positive values name the suspension point to resume at. A label
     * outside a body's known set reaches the illegal-state call.
     */
    @JvmField
    var label: Int = 0 // resume-point field

    /**
     * Holds the invocation argument for types 0, 1 and 3, and for types 1 to 3 also the value that
     * must survive a suspension, such as the scope or the pending item.
     */
    @JvmField
    var tempData: Any? = null

    @JvmField
    val type: Int

    /**
     * Holds the l27 target for type 0, the block for type 1, the ci4 source for type 2 and the pz7
     * result holder for type 3.
     */
    @JvmField
    val secondary: Any?

    @JvmField
    var captured: Any? = null

    /**
     * Builds the type 2 body; create fills captured later with the fr8 scope.
     */
    constructor(block: ci4, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.type = 2
        this.secondary = block
    }

    constructor(first: Any?, second: Any?, continuation: Continuation<Any?>?, type: Int) : super(2, continuation) {
        this.type = type
        this.captured = first
        this.secondary = second
    }

    /**
     * Each copy keeps this instance's captured objects but takes the new continuation, so one
     * instance can be invoked many times without sharing progress. Type 2 puts value in captured
     * because it needs tempData for the pending item.
     */
    override fun create(value: Any?, continuation: Continuation<Any?>): Continuation<Any?> {
        val type = this.type
        val secondary = this.secondary
        when (type) {
            0 -> {
                val copy = MultiStepSuspendLambda(captured as d83?, secondary as l27?, continuation, 0)
                copy.tempData = value
                return copy
            }
            1 -> {
                val copy = MultiStepSuspendLambda(captured as CoroutineContext?, secondary as Function2<Any?, Any?, Any?>?, continuation, 1)
                copy.tempData = value
                return copy
            }
            2 -> {
                val copy = MultiStepSuspendLambda(secondary as ci4, continuation)
                copy.captured = value
                return copy
            }
            else -> {
                val copy = MultiStepSuspendLambda(captured as ib7?, secondary as pz7?, continuation, 3)
                copy.tempData = value
                return copy
            }
        }
    }

    /**
     * The result is whatever invokeSuspend returns, so callers get either a finished value or the
     * suspension marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val type = this.type
        val unit = Unit
        return when (type) {
            0 -> (create(p1 as fr8?, p2 as Continuation<Any?>) as MultiStepSuspendLambda).invokeSuspend(unit)
            1 -> (create(p1 as oc9?, p2 as Continuation<Any?>) as MultiStepSuspendLambda).invokeSuspend(unit)
            2 -> (create(p1 as fr8?, p2 as Continuation<Any?>) as MultiStepSuspendLambda).invokeSuspend(unit)
            else -> (create(p1 as oc9?, p2 as Continuation<Any?>) as MultiStepSuspendLambda).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val type = this.type
        var outcome: Any? = Unit
        val secondary = this.secondary
        when (type) {
            0 -> {
                val scope = tempData as fr8?
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        jg0.throwOnFailure(result)
                    } else {
                        ExceptionThrows.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    jg0.throwOnFailure(result)
                    val source = captured as d83?
                    val state = ot()
                    val target = secondary as l27?
                    tempData = null
                    this.label = 1
                    // Passes the scope, source, a fresh ot, the target and the flags false and
                    // true. A resumption at label 1 only checks the result and finishes with Unit.
                    if (w6d.a(scope, source, state, target, false, true, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                // Runs the block repeatedly while the scope is active, waiting for the final pass after each run
                val scope = captured as CoroutineContext?
                val suspended = COROUTINE_SUSPENDED
                // Resumption maps label to the next step: after the block (label 1) comes the
                // final-pass wait, and after either final-pass wait (label 2 or 3) comes another
                // block run. A CancellationException delivered at label 1 or 2 is caught and
                // becomes step 0.
                val label = this.label
                val pointerScope: oc9?
                var cancellation: CancellationException? = null
                var step: Int
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                ExceptionThrows.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            // Here `jg0.throwOnFailure` is outside any try, so a cancellation that arrives
                            // while waiting after an earlier cancellation is not caught.
                            pointerScope = tempData as oc9?
                            jg0.throwOnFailure(result)
                            step = 1
                        } else {
                            pointerScope = tempData as oc9?
                            step = try {
                                jg0.throwOnFailure(result)
                                1
                            } catch (e: CancellationException) {
                                cancellation = e
                                0
                            }
                        }
                    } else {
                        pointerScope = tempData as oc9?
                        step = try {
                            jg0.throwOnFailure(result)
                            2
                        } catch (e: CancellationException) {
                            cancellation = e
                            0
                        }
                    }
                } else {
                    jg0.throwOnFailure(result)
                    pointerScope = tempData as oc9?
                    step = 1
                }

                // Step 0 handles a caught cancellation, step 1 runs the block and step 2 waits for
                // ib7.Final through trf.e. The loop leaves only by returning, rethrowing or
                // suspending. Trace with no suspension: the block runs, the final pass is awaited,
                // and step 1 comes back; if ivf.g is then false, the result is Unit.
                while (true) {
                    when (step) {
                        0 -> {
                            // a cancellation was caught
                            if (!ivf.g(scope)) {
                                throw cancellation!!
                            }
                            tempData = pointerScope
                            this.label = 3
                            if (trf.e(pointerScope, ib7.Final, this) === suspended) {
                                break
                            }
                            step = 1
                        }
                        1 -> {
                            // This is the loop's only normal exit, returning Unit.
                            if (!ivf.g(scope)) {
                                return outcome
                            }
                            try {
                                val block = secondary as Function2<Any?, Any?, Any?>
                                tempData = pointerScope
                                this.label = 1
                                // Setting label 1 first means a suspension inside the block
                                // resumes into the final-pass step.
                                if (block.invoke(pointerScope, this) === suspended) {
                                    break
                                }
                                step = 2
                            } catch (e: CancellationException) {
                                cancellation = e
                                step = 0
                            }
                        }
                        else -> {
                            try {
                                tempData = pointerScope
                                this.label = 2
                                if (trf.e(pointerScope, ib7.Final, this) === suspended) {
                                    break
                                }
                                step = 1
                            } catch (e: CancellationException) {
                                cancellation = e
                                step = 0
                            }
                        }
                    }
                }
                outcome = suspended
                return outcome
            }
            2 -> {
                // Hands every non-null value of the block to the scope until the block returns null
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                var next: Any? = null
                val sequenceScope: fr8?
                var step: Int
                if (label != 0) {
                    if (label != 1) {
                        ExceptionThrows.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    next = tempData
                    sequenceScope = captured as fr8?
                    jg0.throwOnFailure(result)
                    step = 1
                } else {
                    jg0.throwOnFailure(result)
                    sequenceScope = captured as fr8?
                    step = 0
                }

                // Step 0 asks the source for the next value, and step 1 ends the loop only when
                // that value was null. Trace: a source yielding "a", "b" and then null hands two
                // values to b and returns Unit.
                while (true) {
                    if (step != 0) {
                        if (next == null) {
                            break
                        }
                        step = 0
                    } else {
                        next = (secondary as ci4).invoke()
                        if (next != null) {
                            captured = sequenceScope
                            tempData = next
                            this.label = 1
                            // label 1 and tempData are stored first, so on resumption next is
                            // non-null and step 1 goes back to fetching.
                            if (sequenceScope!!.b(this, next) === suspended) {
                                outcome = suspended
                                break
                            }
                            step = 1
                        } else {
                            next = null
                            step = 1
                        }
                    }
                }
                return outcome
            }
            else -> {
                val resultRef = secondary as pz7
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                // th5.a and vh5.a are the fixed outcomes written into resultRef.a; on acceptance,
                // uh5 wraps the first change instead.
                val canceled = th5.a
                val pointerScope: oc9?
                var finalEvent: Any? = null
                var firstEvent: Any? = null
                var step: Int
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            ExceptionThrows.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        pointerScope = tempData as oc9?
                        jg0.throwOnFailure(result)
                        finalEvent = result
                        step = 2
                    } else {
                        pointerScope = tempData as oc9?
                        jg0.throwOnFailure(result)
                        firstEvent = result
                        step = 1
                    }
                } else {
                    jg0.throwOnFailure(result)
                    pointerScope = tempData as oc9?
                    step = 0
                }

                // Step 0 awaits an event for the captured pass, step 1 inspects it, and step 2
                // inspects the event of the ib7.Final pass and then restarts at step 0. Labels 1
                // and 2 resume into steps 1 and 2 with the delivered event.
                loop@ while (true) {
                    when (step) {
                        0 -> {
                            val pass = captured as ib7?
                            tempData = pointerScope
                            this.label = 1
                            firstEvent = pointerScope!!.b(pass, this)
                            if (firstEvent === suspended) {
                                break@loop
                            }
                            step = 1
                        }
                        1 -> {
                            val event = firstEvent as hb7
                            val changes = event.a
                            val size = changes.size
                            for (i in 0 until size) {
                                // The first change for which dtf.d is false decides the case; if
                                // dtf.d holds for every change, the event is accepted below.
                                if (!dtf.d(changes[i] as pb7)) {
                                    // When event.c is 2, the outcome is vh5.a, and no further
                                    // change is examined.
                                    if (event.c == 2) {
                                        resultRef.a = vh5.a
                                        return outcome
                                    }
                                    val count = changes.size
                                    for (j in 0 until count) {
                                        val change = changes[j] as pb7
                                        // Any change with b() true, or any for which dtf.h holds
                                        // with the scope's f.x and d(), ends with th5.a.
                                        if (change.b() || dtf.h(change, pointerScope!!.f.x, pointerScope.d())) {
                                            resultRef.a = canceled
                                            return outcome
                                        }
                                    }
                                    // Otherwise the final pass is awaited before a decision;
                                    // continue@loop leaves the change loop, so the accept path
                                    // below is skipped.
                                    val finalPass = ib7.Final
                                    tempData = pointerScope
                                    this.label = 2
                                    finalEvent = pointerScope!!.b(finalPass, this)
                                    if (finalEvent === suspended) {
                                        break@loop
                                    }
                                    step = 2
                                    continue@loop
                                }
                            }
                            // This line is reached when dtf.d holds for every change, including
                            // when changes is empty; in that case changes[0] throws
                            // IndexOutOfBoundsException.
                            resultRef.a = uh5(changes[0] as pb7)
                            return outcome
                        }
                        else -> {
                            val changes = (finalEvent as hb7).a
                            val size = changes.size
                            for (i in 0 until size) {
                                if ((changes[i] as pb7).b()) {
                                    resultRef.a = canceled
                                    return outcome
                                }
                            }
                            // No change in the final-pass event had b() true, so the wait starts
                            // over with a new event for the captured pass.
                            step = 0
                        }
                    }
                }
                outcome = suspended
                return outcome
            }
        }
    }
}

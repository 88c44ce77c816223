/*
 * A two-argument suspend lambda: create stores the first argument, an sm8, in l, and invoke builds
 * a fresh copy and runs its first step. That step builds a k45 from the sm8 and m and passes
 * m.i(n) to m.s.k. When needed, it repositions through f on the k45, then hands the remaining
 * distance, p and an e17 step to ppf.c. Resuming at label 1 only rethrows a failure or returns
 * Unit.
 */
package com.cyletec

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Moves [m] to item [n]: when the item is at least three positions away and outside the visible
 * range, it first jumps closer, then runs [ppf.c] over the remaining distance plus [o].
 */
class qx6(
    @JvmField val m: sx6,
    @JvmField val n: Int,
    @JvmField val o: Float,
    @JvmField val p: bn,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var k: Int = 0

    @JvmField
    var l: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val task = qx6(m, n, o, p, completion)
        task.l = value
        return task
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as sm8, p2 as Continuation<*>) as qx6).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = k
        if (label != 0) {
            if (label == 1) {
                ResultKt.throwOnFailure(result)
                return Unit
            }
            ErrorReporter2.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultKt.throwOnFailure(result)
        val scope = l as sm8
        val state = m
        val scroller = k45(scope, state, 1)
        // The label is set before any work, so a resumption after ppf.c goes straight to the
        // finished branch.
        k = 1
        val target = n
        val targetIndex = state.i(target)
        state.s.k(targetIndex)
        val forward = target > state.e
        val visibleSpan = scroller.e() - state.e + 1
        // Forward example: with m.e at 10, scroller.e() at 14 (visibleSpan 5) and a target of 30,
        // the target lies past 14 and 20 positions away, so jumpIndex = 30 - 5 = 25 and f(25, 0)
        // runs. Backward example: with m.e at 40, scroller.e() at 44 and a target of 5, the
        // candidate is 5 + 5 = 10, which is not above 40, so the jump goes to 10.
        if ((forward && target > scroller.e() || !forward && target < state.e) && Math.abs(target - state.e) >= 3) {
            var jumpIndex: Int
            if (forward) {
                jumpIndex = target - visibleSpan
                val first = state.e
                if (jumpIndex < first) {
                    jumpIndex = first
                }
            } else {
                val candidate = visibleSpan + target
                jumpIndex = state.e
                if (candidate <= jumpIndex) {
                    jumpIndex = candidate
                }
            }
            scroller.f(jumpIndex, 0)
        }
        // The distance from scroller.b for the target plus the extra offset o is what ppf.c is
        // asked to cover.
        val distance = scroller.b(target) + o
        val previous = mz7()
        val step = e17(17, previous, scroller)
        if (ppf.c(distance, p, step, this, 4) === suspended) {
            return suspended
        }
        return Unit
    }
}

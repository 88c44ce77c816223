/*
 * Runs a suspending block under a mutation guard. It builds a Mutation from priority and the
 * calling scope's job, passes it to MutationGuard.claim, acquires the guard's lock, invokes body
 * with receiver, then clears the mutation and releases the lock. State 0 does the setup and
 * acquire, state 1 resumes after the lock is acquired, and state 2 resumes after the block
 * suspended. Some fields hold different values in different states: resultValue holds the scope at
 * first and the Mutation afterwards, and label holds the action before the block runs and the
 * guard while it runs. Once the block has been entered, both success and failure end by clearing
 * the mutation and releasing the lock, and a failure is then rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.cyletec

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * Registers a [Mutation] for the calling scope's job with [holder], runs
 * [body] on [receiver] while holding the guard's lock, then clears the
 * mutation and releases the lock, also when the block fails.
 */
class ScopedJobRunner2(
    private val priority: MutationPriority,
    private val holder: MutationGuard,
    private val body: SuspendLambda,
    private val receiver: BlockReceiver,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * The guard's lock, kept so that a later state can release it.
     */
    private var owner: SuspendLock? = null

    /**
     * Holds the action in state 1 and the MutationGuard in state 2; each state casts it to match.
     */
    private var label: Any? = null

    /**
     * The receiver kept for state 1; cleared once the block starts.
     */
    private var block: BlockReceiver? = null

    private var ownerRef: MutationGuard? = null

    private var state: Int = 0

    /**
     * Holds the CoroutineScope passed to create before state 0 runs, then the Mutation in every
     * later state.
     */
    private var resultValue: Any? = null

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val runner = ScopedJobRunner2(
            priority = priority,
            holder = holder,
            body = body,
            receiver = receiver,
            completion = completion as Continuation<Any?>,
        )
        // value is the CoroutineScope given to invoke; state 0 reads the job from it.
        runner.resultValue = value
        return runner
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as ScopedJobRunner2).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val guard: MutationGuard
        val lock: SuspendLock
        val mutation: Mutation
        var value: Any? = null
        var failure: Throwable? = null

        // State 2 only has to collect the block's result or failure. The cleanup below is shared
        // with the path where the block did not suspend.
        if (state == 2) {
            guard = label as MutationGuard
            lock = owner!!
            mutation = resultValue as Mutation
            try {
                result.throwOnFailure()
                value = result.getOrNull()
            } catch (t: Throwable) {
                failure = t
            }
        } else {
            val target: BlockReceiver?
            val action: Function2<BlockReceiver?, Continuation<Any?>, Any?>
            when (state) {
                0 -> {
                    result.throwOnFailure()
                    // The scope must carry a job; the !! throws NullPointerException if it has
                    // none.
                    val element = (resultValue as CoroutineScope)
                        .scopeContext()
                        .get(ContextKeys.job)!!
                    val job = element as JobHandle
                    mutation = Mutation(priority, job)
                    guard = holder
                    // claim runs before the lock is requested, so any wait in acquire happens
                    // after the mutation has been handed to the guard.
                    MutationGuard.claim(guard, mutation)
                    val guardLock = guard.lock
                    lock = guardLock
                    resultValue = mutation
                    owner = lock
                    action = body as Function2<BlockReceiver?, Continuation<Any?>, Any?>
                    label = action
                    target = receiver
                    block = target
                    ownerRef = guard
                    state = 1
                    // An immediate acquire falls through to the try block below; otherwise state 1
                    // resumes there.
                    if (guardLock.acquire(this) === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    guard = ownerRef!!
                    target = block
                    action = label as Function2<BlockReceiver?, Continuation<Any?>, Any?>
                    lock = owner!!
                    mutation = resultValue as Mutation
                    result.throwOnFailure()
                }
                else -> {
                    Logger5.throwIllegalState(
                        "call to 'resume' before 'invoke' " +
                            "with coroutine"
                    )
                    return null
                }
            }
            try {
                // The fields are rewritten into the state-2 layout before the block runs, so a
                // suspension inside it resumes with the mutation, lock and guard available.
                resultValue = mutation
                owner = lock
                label = guard
                block = null
                ownerRef = null
                state = 2
                // A suspended block resumes this object in state 2 with its result.
                val out = action.invoke(target, this)
                if (out === suspended) {
                    return suspended
                }
                value = out
            } catch (t: Throwable) {
                // Failures from the block are caught so the cleanup below still runs before the
                // rethrow.
                failure = t
            }
        }

        if (failure != null) {
            try {
                val current = guard.current
                // Loops until the slot no longer holds this mutation. Either the CAS clears it, or
                // another mutation has replaced it: then the CAS fails, get differs and the loop
                // exits without clearing.
                while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                }
                // The throw is caught just below so the lock is released, and then the same
                // failure is rethrown.
                throw failure
            } catch (t: Throwable) {
                lock.release(null)
                throw t
            }
        }
        try {
            // Clear the mutation only if it is still the registered one.
            val current = guard.current
            while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
            }
        } catch (t: Throwable) {
            lock.release(null)
            throw t
        }
        // The lock is released only after the mutation is cleared; the block's value becomes the
        // coroutine's result.
        lock.release(null)
        return value
    }
}

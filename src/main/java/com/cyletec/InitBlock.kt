/*
 * Runs two coroutine bodies as one resumable state machine chosen by kind. Kind 16 subscribes
 * through a nested kind-18 block on Dispatchers.IO, then loads all trips, sorts them and publishes
 * either the list or an error into the view model's state. Kind 18 prepares the setup gate,
 * fetches a registration token, registers it with the backend for the captured id, then saves the
 * subscription on IO. Each suspending step sets label first and returns COROUTINE_SUSPENDED if it
 * suspends, so the next invokeSuspend call resumes at that step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.cyletec

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import com.cyletec.CoroutineResults as ResultChecks

/**
 * Suspend block shared by several coroutines; [kind] selects which one runs.
 */
class InitBlock : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resumption point: 0 means not started; kind 16 uses 1 and 2, kind 18 uses 1 to 3, and any
     * other value reaches the resume error.
     */
    @JvmField
    var label: Int = 0

    /**
     * Only 16 and 18 are handled; any other value makes invokeSuspend throw
     * IllegalArgumentException.
     */
    @JvmField
    val kind: Int

    /**
     * Cast to String in both branches, so callers must pass the subscription id here.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var owner: Any? = null

    /**
     * The arity 2 given to super matches the two parameters of Function2.
     */
    constructor(owner: Any?, captured: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.owner = owner
        this.captured = captured
    }

    /**
     * Builds a fresh block for each run, so that every invocation starts with label 0; the block
     * keeps its own owner.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return InitBlock(owner, captured, completion as Continuation<Any?>, kind)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 is taken as the completion, and the fresh copy is started with a successful Unit
        // result at label 0.
        return (create(p1, p2 as Continuation<*>) as InitBlock).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            16 -> {
                val m = owner as CommuteListViewModel
                val st = m.state
                // Label 0 checks the initial result; labels 1 and 2 are checked further down where
                // each resumes.
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                } else if (label != 1 && label != 2) {
                    ErrorUtils.illegalState(RESUME_ERROR)
                    return null
                }
                try {
                    val list: Any?
                    if (label == 2) {
                        ResultChecks.throwOnFailure(result)
                        list = result.getOrNull()
                    } else {
                        if (label == 0) {
                            val service = m.subscriptionService
                            val n = captured as String
                            // Label is set before the call so a suspended subscription resumes
                            // into the else branch below.
                            label = 1
                            // The nested block has the subscription service as owner and a null
                            // completion, and create supplies the real one.
                            val subscribe = InitBlock(service, n, null, 18)
                            if (CoroutineBuilders.withContext(Dispatchers.IO, subscribe, this) === suspended) return suspended
                        } else {
                            ResultChecks.throwOnFailure(result)
                        }
                        val repository = m.tripRepository
                        label = 2
                        list = repository.loadAll(this)
                        if (list === suspended) return suspended
                    }
                    val mapped = (list as Iterable<Any?>).sortedWith(SortComparator(17))
                    st.value = CachedOutcome(mapped)
                } catch (e: Exception) {
                    e.message
                    val rt = ErrorFactory.fromThrowable(e)
                    val e2 = ErrorResult(rt, true, null, 4)
                    st.value = e2
                }
                // Unit is returned whether state received the list or the error.
                return Unit
            }
            18 -> {
                val id = captured as String
                val o = owner as SubscriptionService
                when (label) {
                    // Labels 0 and 1 share the token and register steps; label 1 only checks the
                    // gate's result.
                    0, 1 -> {
                        if (label == 0) {
                            ResultChecks.throwOnFailure(result)
                            val gate = o.setupGate
                            label = 1
                            if (gate.prepare(false, this) === suspended) return suspended
                        } else {
                            ResultChecks.throwOnFailure(result)
                        }
                        val registrationId = o.tokenProvider.getToken()
                        // Without a token the block stops before registering or saving.
                        if (registrationId == null) {
                            ErrorUtils.illegalState("no registration id")
                            return null
                        }
                        val client = o.backendClient
                        label = 2
                        if (client.register(registrationId, id, this) === suspended) return suspended
                    }
                    // Registration resumed; control falls through to the save step.
                    2 -> ResultChecks.throwOnFailure(result)
                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                val repository = o.tripRepository
                label = 3
                // The save runs in its own block on Dispatchers.IO; label 3 marks its completion.
                if (CoroutineBuilders.withContext(Dispatchers.IO, SubscriptionSaver(repository, id, null, 0), this) === suspended) {
                    return suspended
                }
                return Unit
            }
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }

    companion object {
        private const val RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"

        /**
         * Thrown where a value that the caller requires is null.
         */
        @JvmStatic
        fun throwNull() {
            throw NullPointerException()
        }
    }
}

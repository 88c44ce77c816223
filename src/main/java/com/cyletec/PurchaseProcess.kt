/*
 * Holds a purchase's current state as a MutableStateFlow by forwarding every flow member to an
 * inner state store. It validates changes against a transition table keyed by state class.
 * requireState, checkSuccessor and verifyTransitionTo fail through reportError, which logs the
 * message tagged with the process id to Crashlytics and then throws IllegalStateException.
 * failConfirmPurchase records a non-fatal exception instead of throwing. The setters write the
 * value without consulting the table, so validation is always a separate call.
 */
package com.cyletec

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.KClass
import kotlin.reflect.cast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyletec.BaseState as PurchaseState

class PurchaseProcess(
    initialState: PurchaseState,
    private val transitions: Map<KClass<out PurchaseState>, Set<KClass<out PurchaseState>>>,
    private val processId: String,
    private val errorReporter: FirebaseCrashlytics,
) : MutableStateFlow<PurchaseState> {
    /**
     * Because every flow member forwards here, collectors get StateFlow semantics: conflated
     * updates, and an equal consecutive value is not emitted again.
     */
    private val stateStore = MutableStateFlow(initialState)

    override suspend fun collect(collector: FlowCollector<PurchaseState>): Nothing {
        return stateStore.collect(collector)
    }

    override suspend fun emit(value: PurchaseState) {
        return stateStore.emit(value)
    }

    override fun tryEmit(value: PurchaseState): Boolean {
        return stateStore.tryEmit(value)
    }

    override var value: PurchaseState
        get() = stateStore.value
        set(value) {
            stateStore.value = value
        }

    override fun compareAndSet(expect: PurchaseState, update: PurchaseState): Boolean {
        return stateStore.compareAndSet(expect, update)
    }

    override fun resetReplayCache() {
        stateStore.resetReplayCache()
    }

    override val subscriptionCount: StateFlow<Int>
        get() = stateStore.subscriptionCount

    override val replayCache: List<PurchaseState>
        get() = stateStore.replayCache

    val currentStateName: String get() = value.javaClass.simpleName

    fun <T : PurchaseState> requireState(clazz: KClass<T>): T {
        val current = value
        if (!clazz.isInstance(current)) {
            // reportError returns Nothing, so the cast below is reached only when the state
            // matches.
            reportError("Required state ${clazz.java.simpleName} but was ${current.javaClass.simpleName}")
        }
        return clazz.cast(current)
    }

    internal fun checkSuccessor(successor: PurchaseState) {
        val from = value::class
        // getValue throws NoSuchElementException when the current state's class has no entry in
        // the table, which bypasses reportError and its Crashlytics log.
        val successors = transitions.getValue(from)

        // Membership is by exact runtime class, so a subclass of a listed successor is rejected.
        if (successor::class !in successors) {
            reportError("State ${successor.javaClass.simpleName} is not a successor of $currentStateName")
        }
    }

    fun isReachable(
        startState: KClass<out PurchaseState>,
        searchedState: KClass<out PurchaseState>,
        visitedStates: Set<KClass<out PurchaseState>>,
    ): Boolean {
        // visitedStates should already contain startState. For example, with transitions A→B and
        // B→A, searching C from A with {A} explores B and then skips A, returning false. The set
        // grows per path and is not shared across branches.
        val notVisitedSuccessors = transitions.getValue(startState).filterNot { it in visitedStates }
        return notVisitedSuccessors.any {
            it == searchedState || isReachable(it, searchedState, visitedStates + it)
        }
    }

    fun reportError(message: String): Nothing {
        // Only the logged line carries the process id; the thrown exception has the bare message.
        val failMessage = "$message in #$processId"
        errorReporter.log(failMessage)
        error(message)
    }

    fun failConfirmPurchase() {
        val errorReporter = errorReporter
        val message = "PurchaseProcess: confirmPurchase() on unexpected state " + value.javaClass.simpleName
        val failMessage = "$message in #$processId"
        errorReporter.log(failMessage)
        // Returns normally after recording, so the caller carries on in the unexpected state.
        errorReporter.recordException(IllegalStateException(message))
    }

    /**
     * setState, updateState and update are identical plain assignments, and none of them checks
     * the transition table.
     */
    fun setState(state: PurchaseState) {
        value = state
    }

    fun updateState(state: PurchaseState) {
        value = state
    }

    fun update(state: PurchaseState) {
        value = state
    }

    fun stateName(): String = currentStateName

    fun <T : PurchaseState> assertState(clazz: KClass<T>): T = requireState(clazz)

    /**
     * checkTransition and verifyTransition are aliases of checkSuccessor; canTransition and
     * canReach are aliases of isReachable.
     */
    fun checkTransition(successor: PurchaseState) = checkSuccessor(successor)

    fun canTransition(
        startState: KClass<out PurchaseState>,
        searchedState: KClass<out PurchaseState>,
        visitedStates: Set<KClass<out PurchaseState>>,
    ): Boolean = isReachable(startState, searchedState, visitedStates)

    fun canReach(
        startState: KClass<out PurchaseState>,
        searchedState: KClass<out PurchaseState>,
        visitedStates: Set<KClass<out PurchaseState>>,
    ): Boolean = isReachable(startState, searchedState, visitedStates)

    fun verifyTransition(successor: PurchaseState) = checkSuccessor(successor)

    /** [checkSuccessor] for a successor given by its class. */
    fun verifyTransitionTo(successor: KClass<out PurchaseState>) {
        // Fails with the same NoSuchElementException as checkSuccessor when the current state's
        // class is not in the table.
        if (successor !in transitions.getValue(value::class)) {
            reportError("State ${successor.java.simpleName} is not a successor of $currentStateName")
        }
    }
}

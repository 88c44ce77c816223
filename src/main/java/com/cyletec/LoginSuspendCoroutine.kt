/*
 * Runs one of two suspend actions chosen by kind, casting its three untyped arguments to suit that
 * action. Kind 0 opens the SwissPass login client on a target with a string. Any other kind sets
 * the FeatureStore's drag target and runs a mutation through MutationRunner. Then, only if
 * confirmValueChange accepts the value, it drags to that value's anchor position with the last
 * velocity, updates currentValue and settles.
 */
package com.cyletec

import ch.sbb.spc.SwissPassLoginClient

final class LoginSuspendCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) {
    suspend fun invokeSuspend(): Any? = when (kind) {
        0 -> {
            val manager = first as SwissPassManager
            val client: SwissPassLoginClient = manager.loginClient
            val target = second as SwissPassTarget
            val s = third as String
            client.openSwissPass(target, s)
        }
        else -> {
            val state = first as FeatureStore
            (state.dragTarget as ObservableValue<Any?>).value = second
            val supplier = StateSupplier(state, 3)
            val action = SuspendActionLambda(third as Function3<Any?, Any?, Any?, Any?>, state, null, 15)
            MutationRunner.mutate(supplier, action)
            if (state.confirmValueChange.invoke(second) as Boolean) {
                val d = state.anchors().positionOf(second)
                state.dragScope.dragTo(d, state.lastVelocity.get())
                (state.currentValue as ObservableValue<Any?>).value = second
                state.settle(second)
            }
            Unit
        }
    }
}

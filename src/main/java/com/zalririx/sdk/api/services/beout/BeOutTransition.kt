/*
 * Moves between be-out states. Each subclass narrows targetState: Scheduled lands on Planned,
 * while Performed and Aborted land on NotPlanned, and Aborted also gives the reason.
 */
package com.zalririx.sdk.api.services.beout

sealed class BeOutTransition {

    abstract val targetState: BeOutState

    data class Scheduled(override val targetState: BeOutState.Planned) : BeOutTransition()

    data class Performed(override val targetState: BeOutState.NotPlanned) : BeOutTransition()

    data class Aborted(override val targetState: BeOutState.NotPlanned, val reason: BeOutAbortReason): BeOutTransition()
}

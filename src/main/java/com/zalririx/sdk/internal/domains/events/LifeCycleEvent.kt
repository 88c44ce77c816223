/*
 * Records one app life-cycle state as a tracking event, serialized with the state under the key
 * "state".
 */
package com.zalririx.sdk.internal.domains.events

import com.zalririx.sdk.internal.EventTimestamp
import com.zalririx.sdk.internal.domains.TrackingEventSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("lifeCycle")
internal class LifeCycleEvent : TrackingEvent {
    @SerialName("state")
    val lifeCycleState: LifeCycleState

    // Life cycle events always originate from the app itself.
    constructor(lifeCycleState: LifeCycleState, timestamp: EventTimestamp) :
        super(TrackingEventSource.APP, timestamp) {
        this.lifeCycleState = lifeCycleState
    }

    /**
     * Constants serialize as their SerialName strings, so renaming a constant keeps the stored
     * value but editing a SerialName changes it.
     */
    @Serializable
    enum class LifeCycleState {
        @SerialName("activated") ACTIVATED,
        @SerialName("passivated") PASSIVATED,
        @SerialName("started") STARTED,
        @SerialName("crashed") CRASHED
    }
}

package com.zalririx.sdk.internal.domains.events.motiondata

import com.zalririx.sdk.internal.EventTimestamp
import com.zalririx.sdk.internal.domains.TrackingEventSource
import com.zalririx.sdk.internal.domains.events.TrackingEvent
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("motionData")
internal class MotionDataEvent : TrackingEvent {
    /**
     * The time window around the motion data points
     */
    val window: MotionDataWindow

    /**
     * The features extracted from the motion data
     */
    val features: MotionDataFeatures

    /**
     * The source is always APP. Window and features are stored as passed, with no check that they
     * describe the same readings.
     */
    constructor(window: MotionDataWindow, features: MotionDataFeatures, timestamp: EventTimestamp) : super(TrackingEventSource.APP, timestamp){
        this.window = window
        this.features = features
    }
}

/*
 * Carries a batch of samples from one motion sensor as an app-sourced RAW_MOTION tracking event,
 * with its time passed up to TrackingEvent.
 */
package com.zalririx.sdk.internal.domains.events

import ca.f_2
import com.zalririx.sdk.internal.domains.TrackingEventSource
import com.zalririx.sdk.internal.domains.TrackingEventType
import kotlin.jvm.Transient
import sd.c_2

data class RawMotionEvent(
    @c_2("sensor")
    val sensor: Sensor,

    @c_2("data")
    val data: List<SensorData>,

    @Transient
    private val time: f_2,
) : TrackingEvent(TrackingEventType.RAW_MOTION, TrackingEventSource.APP, time) {

    enum class Sensor {
        @c_2("acceleration")
        LINEAR_ACCELERATION,

        @c_2("gravity")
        GRAVITY
        ;
    }
}

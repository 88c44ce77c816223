/*
 * Records activity-recognition confidences as a serializable tracking event, with one integer
 * field per activity type. Fields start at zero and are filled only through setActivity, so one
 * event can hold readings for several types.
 */
package com.zalririx.sdk.internal.domains.events

import com.zalririx.sdk.internal.EventTimestamp
import com.zalririx.sdk.internal.domains.TrackingEventSource
import com.google.android.gms.location.DetectedActivity
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("activity")
internal class ActivityEvent : TrackingEvent {

    /**
     * EncodeDefault keeps each field in the serialized output even while it is still zero, so
     * untouched types are sent as 0.
     */
    @EncodeDefault
    var inVehicle: Int = 0
        private set
    @EncodeDefault
    var onBicycle: Int = 0
        private set
    @EncodeDefault
    var onFoot: Int = 0
        private set
    @EncodeDefault
    var walking: Int = 0
        private set
    @EncodeDefault
    var running: Int = 0
        private set
    @EncodeDefault
    var still: Int = 0
        private set
    @EncodeDefault
    var unknown: Int = 0
        private set

    constructor(source: TrackingEventSource, timestamp: EventTimestamp) : super(source, timestamp)

    // Stores the confidence of the detected activity under its type.
    fun setActivity(detectedActivity: DetectedActivity) {
        val type = detectedActivity.type
        val confidence = detectedActivity.confidence

        // A type without a branch here changes no field, and a repeated call for the same type
        // overwrites its earlier confidence.
        when (type) {
            DetectedActivity.IN_VEHICLE -> inVehicle = confidence
            DetectedActivity.ON_BICYCLE -> onBicycle = confidence
            DetectedActivity.ON_FOOT -> onFoot = confidence
            DetectedActivity.STILL -> still = confidence
            DetectedActivity.UNKNOWN -> unknown = confidence
            DetectedActivity.WALKING -> walking = confidence
            DetectedActivity.RUNNING -> running = confidence
        }
    }
}

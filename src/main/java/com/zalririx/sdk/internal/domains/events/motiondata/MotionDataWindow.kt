package com.zalririx.sdk.internal.domains.events.motiondata

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.internal.DataWindow
import com.zalririx.sdk.internal.InstantSerializer
import com.zalririx.sdk.internal.TimestampedReading
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("window")
/**
 * Represents a time interval and some meta data about a set of readings
 *
 * @property [start] Beginning of the first reading interval window
 * @property [end] End of the last reading interval window
 * @property [numReadings] Number of data readings provided
 * @property [maxGapAsRatioOfWindow] The biggest time gap between sequential readings as ratio of the window duration
 */
internal class MotionDataWindow(
        val start: @Serializable(with = InstantSerializer::class) Instant,
        val end: @Serializable(with = InstantSerializer::class) Instant,
        val numReadings: Int,
        val maxGapAsRatioOfWindow: Float) {

    companion object {

        // Largest gap in milliseconds between consecutive readings, ordered by timestamp
        private fun computeMaxGap(data: List<TimestampedReading>): Long {
            // Needs at least two readings, since zipWithNext on fewer gives no pairs for max.
            // fromDataWindow ensures this.
            return data
                    .sortedBy { it.timestamp }
                    .zipWithNext { t1, t2 -> t2.timestamp.toEpochMilli() - t1.timestamp.toEpochMilli() }
                    .max()
        }

        /**
         * Given a previously calculated [DataWindow] we convert it to a serializable [MotionDataWindow]
         *
         * @property [dataWindow] The previously calculated [DataWindow] to wrap into a [MotionDataWindow]
         */
        fun fromDataWindow(dataWindow: DataWindow): MotionDataWindow {
            // Zero or one reading gives a ratio of 0. Example: readings at 0, 400 and 1000 ms in a
            // 0 to 2000 ms window give a largest gap of 600 and a ratio of 0.3. If end equals
            // start, the float division yields Infinity or NaN instead of throwing.
            val maxGapAsRatioOfWindow = if (dataWindow.readings.size == 0 || dataWindow.readings.size == 1) 0.0f else computeMaxGap(dataWindow.readings).toFloat() / (dataWindow.end.toEpochMilli() - dataWindow.start.toEpochMilli()).toFloat()
            return MotionDataWindow(dataWindow.start, dataWindow.end, dataWindow.readings.size, maxGapAsRatioOfWindow)
        }
    }

}

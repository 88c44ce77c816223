/*
 * Holds a parking facility's duration limits and price segments, writes them to a Parcel, and
 * derives the durations a user can pick. getEffectiveMinimumDuration feeds initialDuration and
 * selectableDurations, which both round it up to viableIncrement. selectableDurations stops at
 * 1440, and longDurationOptions covers larger maxima in steps of 720. The Parcel layout is flat:
 * five ints, the segment count, then each segment's int and long.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.model

import android.os.Parcel
import android.os.Parcelable

data class ParkingFacilityPricing(
    val minimumDuration: Int,
    val maximumDuration: Int,
    val maximumDayPrice: Int,
    val selectableIncrement: Int,
    val viableIncrement: Int,
    val priceSegments: List<PriceSegment>
) : Parcelable {

    data class PriceSegment(
        val startingFrom: Int,
        val priceRawCents: Long
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * A reader must take startingFrom before priceRawCents.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(startingFrom)
            dest.writeLong(priceRawCents)
        }

        companion object {
            @JvmField
            val CREATOR = PriceSegmentCreator()
        }
    }

    override fun describeContents() = 0

    /**
     * The reading side must consume the five ints, the count and the segments in exactly this
     * order, or every later field is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(minimumDuration)
        dest.writeInt(maximumDuration)
        dest.writeInt(maximumDayPrice)
        dest.writeInt(selectableIncrement)
        dest.writeInt(viableIncrement)
        dest.writeInt(priceSegments.size)
        for (segment in priceSegments) {
            segment.writeToParcel(dest, flags)
        }
    }

    /**
     * E.g. minimumDuration 30, first segment priced 0 and second starting at 60 gives 60; with one
     * segment or a paid first segment, minimumDuration is returned.
     */
    fun getEffectiveMinimumDuration(): Int {
        // If the first price segment costs nothing, the minimum is at least the start of the second one.
        val firstSegmentMinimumDuration = if (priceSegments.size > 1 && priceSegments.first().priceRawCents == 0L) {
                priceSegments[1].startingFrom.coerceAtLeast(0)
            } else {
                0
            }
        return minimumDuration.coerceAtLeast(firstSegmentMinimumDuration)
    }

    /**
     * The duration a new offer starts with: the effective minimum rounded up to viableIncrement
     * (at least 1) and capped at maximumDuration, the first of the selectable durations.
     */
    val initialDuration: Int
        get() {
            // Clamping to 1 keeps the division defined when viableIncrement is 0 or negative.
            val increment = viableIncrement.coerceAtLeast(1)
            return ((getEffectiveMinimumDuration() + increment - 1) / increment * increment).coerceAtMost(maximumDuration)
        }

    val selectableDurations: List<Int>
        get() {
            // Same rounding as initialDuration, e.g. an effective minimum of 50 with increment 30
            // becomes 60.
            val minimumDuration = getEffectiveMinimumDuration().let {
                val increment = viableIncrement.coerceAtLeast(1)
                (it + increment - 1) / increment * increment
            }.coerceAtMost(this.maximumDuration)
            val increment = viableIncrement
            return buildList {
                var duration = minimumDuration
                // Steps stop at 1440 even when maximumDuration is larger; e.g. 60 with increment
                // 30 and maximum 120 yields 60, 90, 120.
                while (duration <= maximumDuration.coerceAtMost(24 * 60)) {
                    add(duration)
                    duration += increment
                }
            }
        }

    val longDurationOptions: List<Int>?
        get() {
            if (maximumDuration <= 24 * 60) {
                return null
            }
            val increment = 12 * 60
            return buildList {
                // E.g. maximum 3000 gives 1440, 2160, 2880; maximumDuration is included only when
                // it falls on a step.
                for (i in 24 * 60..maximumDuration step increment) {
                    add(i)
                }
            }
        }

    companion object {
        @JvmField
        val CREATOR = ParkingFacilityPricingCreator()
    }
}

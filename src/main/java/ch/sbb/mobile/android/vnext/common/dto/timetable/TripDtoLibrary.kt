package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.views.pearlcord.CordOptions
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlOptions
import com.cyletec.ColorResources2

/*
 * TripDto.cordOptions and TripDto.pearlOptions of another version (their CordOptions and
 * PearlOptions arguments, upperFilled, colorRes, dotted height coverages, stand nowhere; the
 * pearl-cord view that stands takes other options, and nothing in the tree reads these two), moved
 * out of the DTO as they stand; this file stays out of the build.
 */

/**
 * Builds a new list on every access, with one dotted cord per PtRideLeg; other leg types get
 * none.
 */
val TripDto.cordOptions: ArrayList<CordOptions>
    get() = ArrayList<CordOptions>().apply {
        detail.legs.filterIsInstance<TripLegDto.PtRideLeg>().forEach {
            this.add(
                CordOptions(
                    upperFilled = false,
                    colorRes = ColorResources2.black_or_white,
                    lowerFilled = false,
                    upperDottedHeightCoverage = it.toConnectionTimestamps().upperDottedHeightCoverage,
                    lowerDottedHeightCoverage = it.toConnectionTimestamps().lowerDottedHeightCoverage,
                    isDotted = true
                )
            )
        }
    }

/**
 * Holds one more entry than cordOptions: a leading pearl for the start, then one per
 * PtRideLeg.
 */
val TripDto.pearlOptions: List<PearlOptions>
    get() = buildList {
        this.add(
            PearlOptions(
                upperFilled = true,
                upperColorRes = ColorResources2.black_or_white,
                upperDotted = true,
                lowerDotted = false,
                filled = true
            )
        )
        detail.legs.forEachIndexed { index, leg ->
            if (leg is TripLegDto.PtRideLeg) {
                // Compares against all of detail.legs, including non-ride legs, so it is true
                // only when the ride is the very last leg.
                val lastItem = index == detail.legs.lastIndex
                this.add(
                    PearlOptions(
                        upperFilled = lastItem,
                        upperColorRes = ColorResources2.black_or_white,
                        upperDotted = lastItem,
                        lowerDotted = false,
                        filled = true
                    )
                )
            }
        }
    }

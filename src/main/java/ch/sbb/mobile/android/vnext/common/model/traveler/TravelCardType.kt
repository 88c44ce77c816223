/*
 * Lists travel card kinds with a relevance rank rising from NONE at 0 to GA_FIRST at 5, plus GA
 * and Easy Ride flags.
 */
package ch.sbb.mobile.android.vnext.common.model.traveler

import com.cyletec.SerializableEnum as EnumLookup
import kotlinx.serialization.json.JsonNames

@EnumLookup(fallback = "NONE", ignoreCase = true)
enum class TravelCardType(val relevance: Int, val isGa: Boolean, val isEasyRideHalfFare: Boolean,
                          val isEasyRideSupported: Boolean) {
    NONE(0, false, false, false),
    @JsonNames(names = ["JUNIOR", "CHILD"])
    JUNIOR(1, false, true, false),
    CHILDREN_CO(2, false, true, false),
    /**
     * This is the only entry with both Easy Ride flags set.
     */
    HALF_FARE(3, false, true, true),
    GA_SECOND(4, true, false, true),
    GA_FIRST(5, true, false, true);

    companion object
}

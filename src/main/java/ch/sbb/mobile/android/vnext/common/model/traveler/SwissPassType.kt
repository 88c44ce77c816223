/*
 * Swiss pass kinds, each with a rank, a national-type flag and an only-linked flag. OTHER is the
 * annotated fallback, and JUNIOR and CHILDREN_CO share rank 4.
 */
package ch.sbb.mobile.android.vnext.common.model.traveler

import com.cyletec.SerializableEnum as EnumFallback

@EnumFallback(fallback = "OTHER")
enum class SwissPassType(
    val rank: Int,
    val nationalType: Boolean,
    val onlyLinked: Boolean
) {
    GA(1, true, false),
    HALF_FARE(2, true, false),
    REGIONAL(3, false, false),
    JUNIOR(4, false, true),
    CHILDREN_CO(4, false, true),
    OTHER(5, false, true);

    /**
     * GA splits by class: FIRST gives GA_FIRST, while any other or null class gives GA_SECOND.
     * REGIONAL and OTHER map to NONE.
     */
    fun toTravelCardType(travelClass: TravelClass?): TravelCardType {
        return when (this) {
            GA -> when (travelClass) {
                TravelClass.FIRST -> TravelCardType.GA_FIRST
                else -> TravelCardType.GA_SECOND
            }
            HALF_FARE -> TravelCardType.HALF_FARE
            JUNIOR -> TravelCardType.JUNIOR
            CHILDREN_CO -> TravelCardType.CHILDREN_CO
            else -> TravelCardType.NONE
        }
    }
}

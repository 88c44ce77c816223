/*
 * Contract states; LOCKED and CANCELLED make SwissPassTravelCardModel.isValidAt false.
 */
package ch.sbb.mobile.android.vnext.common.model.traveler

import com.cyletec.SerializableEnum as EnumFallback

@EnumFallback
enum class TravelCardContractState {
    INITIAL,
    ACTIVE,
    LOCKED,
    CANCELLED,
    DEPOSITED,
    VALID
}

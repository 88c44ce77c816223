/*
 * Contract families of a travel card; HALF_FARE_PLUS is the only value.
 */
package ch.sbb.mobile.android.vnext.common.model.traveler

import com.cyletec.SerializableEnum as EnumFallback

@EnumFallback
enum class TravelCardContractFamily {
    HALF_FARE_PLUS
}

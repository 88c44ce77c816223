/*
 * Kinds of international place, with UNKNOWN named as the serialization fallback.
 */
package ch.sbb.mobile.android.vnext.common.model

import com.cyletec.SerializableEnum

@SerializableEnum(fallback = "UNKNOWN")
enum class InternationalPlaceType {
    COORDINATES,
    STOP_PLACE,
    POINT_OF_INTEREST,
    ADDRESS,
    UNKNOWN
}

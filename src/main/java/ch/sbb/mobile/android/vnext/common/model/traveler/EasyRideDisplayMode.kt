/*
 * Lists the EasyRide display states; NONE is the annotated fallback value.
 */
package ch.sbb.mobile.android.vnext.common.model.traveler

import com.cyletec.SerializableEnum as EnumFallback

@EnumFallback(fallback = "NONE")
enum class EasyRideDisplayMode {
    SUPPORTED,
    NOT_SUPPORTED,
    NONE
}

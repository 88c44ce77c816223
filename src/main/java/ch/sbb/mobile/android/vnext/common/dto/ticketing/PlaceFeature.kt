/*
 * Enumerates place features, each carrying an integer icon resource from IconResources.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.SerializableEnum as EnumMarker
import com.cyletec.DrawableResources2 as IconResources

@EnumMarker
enum class PlaceFeature(
    val iconRes: Int,
) {
    POWER_SOCKET(IconResources.ic_power_plug)
}

/*
 * Reservation kinds, each holding a drawable resource id; BERTH and BED pass 0, which Android
 * treats as no resource.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.R.drawable as DrawableResources
import com.cyletec.SerializableEnum

@SerializableEnum
enum class ReservationType(val icon: Int) {
  BIKE(DrawableResources.addon_bike), SEAT(DrawableResources.addon_seat), TOURIST(DrawableResources.addon_touristic), BERTH(0), BED(0)
}

/*
 * Holds one option of a quick-access stop: name and tripType are required, while icon may be
 * absent or null.
 */
package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibShopAndServices
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopOptionDto(
  val name: String,
  val icon: IconLibShopAndServices?,
  val tripType: TicketTripType
)

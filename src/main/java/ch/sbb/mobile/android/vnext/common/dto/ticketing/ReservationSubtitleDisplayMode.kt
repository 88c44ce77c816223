/*
 * Two constants, SHOW_ALWAYS and SHOW_IF_SELECTED, used as the displayMode of
 * ReservationItemSubtitleDto.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.SerializableEnum

@SerializableEnum
enum class ReservationSubtitleDisplayMode {
  SHOW_ALWAYS, SHOW_IF_SELECTED
}

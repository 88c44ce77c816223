package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.SerializableEnum as mba

/**
 * Non-null in ReservationItemSubtitleDto, so a missing displayMode fails decoding.
 */
@mba
enum class ReservationSubtitleDisplayMode {
  SHOW_ALWAYS, SHOW_IF_SELECTED
}

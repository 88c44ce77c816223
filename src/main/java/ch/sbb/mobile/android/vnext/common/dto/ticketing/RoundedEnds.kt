package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.SerializableEnum as mba

/**
 * No constant rounds both ends; NONE, TOP and BOTTOM exclude each other.
 */
@mba
enum class RoundedEnds {
  NONE,
  TOP,
  BOTTOM
}

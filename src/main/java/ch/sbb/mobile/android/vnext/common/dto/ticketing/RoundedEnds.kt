/*
 * Three constants, NONE, TOP and BOTTOM, with no extra data attached.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.SerializableEnum

@SerializableEnum
enum class RoundedEnds {
  NONE,
  TOP,
  BOTTOM
}

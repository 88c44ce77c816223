/*
 * Names the two travel directions of a commuting route, outwards and back.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.SerializableEnum as EnumMarker

@EnumMarker
enum class CommutingRouteDirection { OUTWARDS, BACKWARDS }

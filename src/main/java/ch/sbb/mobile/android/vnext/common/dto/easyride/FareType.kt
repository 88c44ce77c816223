package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.SerializableEnum as mba

/**
 * The declaration order fixes each constant's ordinal.
 */
@mba
enum class FareType { FULL, HALF_FARE }

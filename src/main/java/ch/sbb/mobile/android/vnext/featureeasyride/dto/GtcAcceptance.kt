package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.cyletec.SerializableEnum as mba

/**
 * The type of AcceptGtcDto.decision. Only these two states exist.
 */
@mba
enum class GtcAcceptance {
    ACTIVE,
    INACTIVE,
}

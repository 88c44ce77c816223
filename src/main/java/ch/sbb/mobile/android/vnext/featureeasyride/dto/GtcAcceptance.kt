package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.cyletec.mba

/**
 * The type of AcceptGtcDto.decision. Only these two states exist.
 */
@mba
internal enum class GtcAcceptance {
    ACTIVE,
    INACTIVE,
}

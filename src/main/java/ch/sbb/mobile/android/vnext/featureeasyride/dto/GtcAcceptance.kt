/*
 * The two GTC decision values that AcceptGtcDto carries.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.cyletec.SerializableEnum

@SerializableEnum
enum class GtcAcceptance {
    ACTIVE,
    INACTIVE,
}

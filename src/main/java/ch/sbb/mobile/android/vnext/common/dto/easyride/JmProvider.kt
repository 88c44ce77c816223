/*
 * Declares the two provider values, AV and AV_BIBO, for serialization.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.SerializableEnum as JsonEnumClass

@JsonEnumClass
enum class JmProvider {
    AV,
    AV_BIBO,
}

/*
 * Two fare kinds, full and half fare, marked for serialization.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.SerializableEnum

@SerializableEnum
enum class FareType { FULL, HALF_FARE }

/*
 * Enum of two tenants, annotated with SerializableEnum for serialization.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.SerializableEnum

@SerializableEnum
enum class EasyRideTenant { EASYRIDE, MYRIDE }

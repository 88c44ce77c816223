/*
 * Three possible results of a customer state query, marked for serialization.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.SerializableEnum

@SerializableEnum
enum class CustomerStateResult {
  OK,
  NO_JOURNEYS,
  GTC_APPROVAL_REQUIRED
}

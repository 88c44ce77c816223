package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.co4

/**
 * Both fields are required: its adapter rejects a null or absent title or detail.
 */
@co4(generateAdapter = true)
class AdditionalInfoForUserValueDto(
  val title: String,
  val detail: String
)

/*
 * Wraps a list of StatisticEventDto; Moshi serializes it through UploadStatisticDtoJsonAdapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UploadStatisticDto(val statistics: List<StatisticEventDto>)

/*
 * One quick-access stop: its name, identifier and list of stop options.
 */
package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickAccessStopDto(
    val name: String,
    val stopId: String,
    val options: List<StopOptionDto>
)

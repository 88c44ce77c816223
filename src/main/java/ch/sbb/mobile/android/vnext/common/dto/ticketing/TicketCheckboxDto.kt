/*
 * Holds a ticketing checkbox's title, subtitle lines and mandatory flag, with a Moshi-generated
 * JSON adapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketCheckboxDto(
        val title: String,
        val subtitleLines: List<String>,
        val mandatory: Boolean
)

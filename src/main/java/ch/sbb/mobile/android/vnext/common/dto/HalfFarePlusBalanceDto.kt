/*
 * Holds a required main line and its status messages. It is a plain class, so equality is by
 * identity.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HalfFarePlusBalanceDto(
    val mainLine: String,
    val statusMessages: List<StatusMessageDto>
)

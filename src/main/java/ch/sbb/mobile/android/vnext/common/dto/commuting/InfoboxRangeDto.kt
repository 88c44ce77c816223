/*
 * A titled time window from showFrom to showUntil with an optional icon, made Parcelable via
 * Parcelize and mapped to JSON by InfoboxRangeDtoJsonAdapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.InfoboxIcon
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class InfoboxRangeDto(
    val title: String,
    val icon: InfoboxIcon?,
    val showFrom: ZonedDateTime,
    val showUntil: ZonedDateTime,
) : Parcelable

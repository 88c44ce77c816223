package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ConfirmationItemDto(
    val titleLine: TicketTitleLineDto,
    val subtitleLines: List<String>,
) : Parcelable

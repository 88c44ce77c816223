package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PurchaseResponseDto(
    val confirmation: PurchaseConfirmationDto?,
    val tickets: List<TicketDto>,
    val ticketGroups: List<TicketGroupInfoDto>,
    val outwardOrderItemIds: List<String>,
    val backwardOrderItemIds: List<String>?,
) : Parcelable

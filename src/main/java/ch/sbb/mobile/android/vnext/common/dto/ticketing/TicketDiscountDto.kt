/*
 * One discount on a ticket: id, price and title are required, subtitle is optional, and Parcelize
 * makes it Parcelable.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TicketDiscountDto(
    val id: String,
    val price: PriceDto,
    val title: String,
    val subtitle: String?,
) : Parcelable

/*
 * Holds the result of a parking prebooking. @JsonClass lets Moshi use
 * PrebookParkingResponseDtoJsonAdapter for it, and @Parcelize makes it Parcelable. Only
 * priceChangedStatusMessage may be null.
 */
package ch.sbb.mobile.android.vnext.common.dto.parkandrail

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PrebookParkingResponseDto(
  val purchaseToken: String,
  val parkingFacilityName: String,
  val infoLines: List<String>,
  val numberPlate: String,
  val ticketType: String,
  val price: PriceDto,
  val priceChangedStatusMessage: StatusMessageDto?
) : Parcelable

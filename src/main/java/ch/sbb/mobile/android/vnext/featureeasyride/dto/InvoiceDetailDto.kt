/*
 * Invoice detail combining one summary with traveler and journey lists, mapped from JSON and
 * flattened into an Android Parcel.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelCreator

@JsonClass(generateAdapter = true)
internal data class InvoiceDetailDto(
    val summary: InvoiceSummaryDto,
    val travelerDetails: List<TravelerDto>,
    val journeys: List<JourneyDto>
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Written inline without a class header, so the reading side must consume the summary fields
    // first, in exactly this order.
    summary.writeToParcel(dest, flags)
    // Each list is written as its size followed by its elements.
    dest.writeInt(travelerDetails.size)
    for (traveler in travelerDetails) {
      traveler.writeToParcel(dest, flags)
    }
    dest.writeInt(journeys.size)
    for (journey in journeys) {
      // Unlike travelers, each journey goes through writeParcelable, which prefixes its class
      // name.
      dest.writeParcelable(journey, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<InvoiceDetailDto> = ParcelCreator(20) as Parcelable.Creator<InvoiceDetailDto>
  }
}

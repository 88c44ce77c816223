/*
 * Ticket display text with a required title and an optional detail, usable both as JSON and as an
 * Android Parcelable.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.DtoParcelCreator2

@JsonClass(generateAdapter = true)
data class ExistingTicketDto(
  val displayTitle: String,
  val displayDetail: String?
) : Parcelable {
  /**
   * Writes the title and then the detail, in field order. Parcel.writeString accepts the null
   * detail.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(this.displayTitle)
    parcel.writeString(this.displayDetail)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ExistingTicketDto> = DtoParcelCreator2(27) as Parcelable.Creator<ExistingTicketDto>
  }
}

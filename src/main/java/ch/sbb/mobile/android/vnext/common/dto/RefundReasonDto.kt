/*
 * Holds one refund reason as an immutable value that Moshi reads and writes through its generated
 * adapter and that can be written to an Android Parcel; only the two attachment texts may be null.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.SwitchingParcelCreator

@JsonClass(generateAdapter = true)
data class RefundReasonDto(
  val id: String,
  val title: String,
  val description: String,
  val showTicketSelector: Boolean,
  val attachmentsTitle: String?,
  val attachmentsLabel: String?,
  val attachmentRequired: Boolean,
  val refundAccordingToTariff: Boolean,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Parcel data is read back strictly in write order, so whatever reads it must follow this
   * sequence. The three booleans are stored as ints: 1 for true, 0 for false.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(title)
    dest.writeString(description)
    dest.writeInt(if (showTicketSelector) 1 else 0)
    dest.writeString(attachmentsTitle)
    dest.writeString(attachmentsLabel)
    dest.writeInt(if (attachmentRequired) 1 else 0)
    dest.writeInt(if (refundAccordingToTariff) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RefundReasonDto> = SwitchingParcelCreator(14) as Parcelable.Creator<RefundReasonDto>
  }
}

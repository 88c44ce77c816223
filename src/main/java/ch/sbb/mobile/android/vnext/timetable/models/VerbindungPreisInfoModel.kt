/*
 * Carries one trip's price details and flattens them into a Parcel. Fields are written and read in
 * one fixed order, and the nullable Boolean becomes a presence int followed by a value int.
 */
package ch.sbb.mobile.android.vnext.timetable.models

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class VerbindungPreisInfoModel(
  val tripId: String?,
  val price: BigDecimal?,
  val superSaver: Boolean?,
  val infoTitle: String?,
  val infoDescription: String?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(tripId)
    out.writeSerializable(price)
    // Presence flag first, then the value itself
    if (superSaver == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (superSaver) 1 else 0)
    }
    out.writeString(infoTitle)
    out.writeString(infoDescription)
  }

  companion object CREATOR : Parcelable.Creator<VerbindungPreisInfoModel> {
    override fun createFromParcel(parcel: Parcel): VerbindungPreisInfoModel {
      // Reads must mirror writeToParcel exactly: a null superSaver took one int and a present one
      // took two, so true comes back from 1 then 1.
      return VerbindungPreisInfoModel(
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<VerbindungPreisInfoModel?> {
      return arrayOfNulls(size)
    }
  }
}

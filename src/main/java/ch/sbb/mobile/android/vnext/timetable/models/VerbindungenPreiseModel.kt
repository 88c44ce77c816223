/*
 * Bundles price entries for several trips, looks one up by trip ID and makes the list parcelable.
 * The list is written as a presence int, then a count, then each entry through its own
 * writeToParcel, and createFromParcel reads that same sequence back.
 */
package ch.sbb.mobile.android.vnext.timetable.models

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.ticketing.common.models.PreisInfoModel

class VerbindungenPreiseModel(
  val verbindungenPreise: List<VerbindungPreisInfoModel>?
) : Parcelable {

  /**
   * Builds the result from the first entry whose tripId equals id, and a missing superSaver
   * becomes false. A null list or no match returns null.
   */
  fun getPreisInfoForId(id: String): PreisInfoModel? {
    verbindungenPreise?.find { it.tripId == id }?.let { match ->
      return PreisInfoModel(
        match.superSaver ?: false,
        match.price,
        match.infoTitle,
        match.infoDescription
      )
    } ?: return null
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    if (verbindungenPreise == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(verbindungenPreise.size)
      verbindungenPreise.forEach {
        it.writeToParcel(out, flags)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<VerbindungenPreiseModel> {
    override fun createFromParcel(parcel: Parcel): VerbindungenPreiseModel {
      val list: List<VerbindungPreisInfoModel>? =
        if (parcel.readInt() == 0) null
        else (0 until parcel.readInt()).map {
          VerbindungPreisInfoModel.createFromParcel(parcel)
        }

      return VerbindungenPreiseModel(list)
    }

    override fun newArray(size: Int): Array<VerbindungenPreiseModel?> {
      return arrayOfNulls(size)
    }
  }
}

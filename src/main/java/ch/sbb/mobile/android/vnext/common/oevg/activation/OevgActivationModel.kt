/*
 * Parcelable carrying an activation's title, contract id and optional start date; writeToParcel
 * writes them in that order, which the reader behind CREATOR must follow.
 */
package ch.sbb.mobile.android.vnext.common.oevg.activation

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.ParcelableCreator
import java.time.LocalDate

data class OevgActivationModel(
  val title: String,
  val contractId: String,
  val validFrom: LocalDate?
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(title)
      writeString(contractId)
      // LocalDate is Serializable, and writeSerializable also accepts the null case.
      writeSerializable(validFrom)
    }
  }

  override fun describeContents(): Int = 0

  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR = ParcelableCreator(22) as Parcelable.Creator<OevgActivationModel>
  }
}

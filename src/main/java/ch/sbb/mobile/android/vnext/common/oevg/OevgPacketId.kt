/*
 * Parcelable key of a contract id and an optional position id; writeToParcel writes both strings
 * in declaration order, which the reader behind CREATOR must follow.
 */
package ch.sbb.mobile.android.vnext.common.oevg

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.ParcelableCreator

data class OevgPacketId(val contractId: String, val contractPositionId: String?) :
  Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(contractId)
      writeString(contractPositionId)
    }
  }

  override fun describeContents(): Int = 0

  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR = ParcelableCreator(23) as Parcelable.Creator<OevgPacketId>
  }
}

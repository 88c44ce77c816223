/*
 * Carries a reference to one trip connection that Moshi reads from JSON, with three properties
 * renamed from their JSON keys, and that can also be passed through an Android Parcel. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so both must change
 * together.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true) data class ConnectionReferenceDto(
  val tripId: String?,
  val surcharge: Boolean?,
  @Json(name = "origin") val departure: String?,
  val departureDate: String?,
  val departureTime: String?,
  val destination: String?,
@Json(name = "arrivalDate") val destinationDate: String?,
@Json(name = "arrivalTime") val destinationTime: String?,
  val vias: List<String>?,
  val reconstructionContext: String,
    ): Parcelable {

  /**
   * Only reconstructionContext is asserted non-null, so a parcel holding a null string in that
   * last slot throws here.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readInt().let { flag ->
            if (flag == 1) parcel.readInt() == 1 else null
          },
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.createStringArrayList(),
      parcel.readString()!!,
  )

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(tripId)
    // presence flag, followed by the value itself when present
    parcel.writeInt(this.surcharge?.let { parcel.writeInt(1); if(it) 1 else 0 } ?: 0)
    parcel.writeString(this.departure)
    parcel.writeString(this.departureDate)
    parcel.writeString(this.departureTime)
    parcel.writeString(this.destination)
    parcel.writeString(this.destinationDate)
    parcel.writeString(this.destinationTime)
    parcel.writeStringList(this.vias)
    parcel.writeString(this.reconstructionContext)
  }

  companion object CREATOR : Parcelable.Creator<ConnectionReferenceDto> {
    override fun createFromParcel(parcel: Parcel) = ConnectionReferenceDto(parcel)

    override fun newArray(size: Int) = arrayOfNulls<ConnectionReferenceDto?>(size)
  }
}

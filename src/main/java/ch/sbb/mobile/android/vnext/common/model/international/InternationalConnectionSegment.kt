/*
 * Describes one section of an international connection: departure and destination names, times and
 * tracks, and the transport used. It flattens these into a Parcel so they can be passed between
 * Android components. writeToParcel and createFromParcel must visit the fields in exactly the same
 * order, and both place the nested TransportIdentifier last.
 */
package ch.sbb.mobile.android.vnext.common.model.international

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier
import java.time.LocalDateTime

data class InternationalConnectionSegment(
    val sectionIndex: Int,
    val departureName: String?,
    val departureDateTime: LocalDateTime,
    val departureDisplayTime: String,
    val departureTrack: String?,
    val destinationName: String?,
    val destinationDateTime: LocalDateTime,
    val destinationDisplayTime: String,
    val destinationTrack: String?,
    val transportIdentifier: TransportIdentifier,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(sectionIndex)
        out.writeString(departureName)
        // LocalDateTime is Serializable, so it is written with writeSerializable, and the reader
        // casts it back with as LocalDateTime.
        out.writeSerializable(departureDateTime)
        out.writeString(departureDisplayTime)
        out.writeString(departureTrack)
        out.writeString(destinationName)
        out.writeSerializable(destinationDateTime)
        out.writeString(destinationDisplayTime)
        out.writeString(destinationTrack)
        // Appends the identifier's fields straight into this parcel rather than as a nested
        // Parcelable. The reader must therefore call TransportIdentifier.CREATOR on the same
        // parcel at this point.
        transportIdentifier.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<InternationalConnectionSegment> {
        override fun createFromParcel(parcel: Parcel): InternationalConnectionSegment {
            // Nullable names and tracks map straight to readString. The display times are asserted
            // with !!, which throws if that position holds null.
            return InternationalConnectionSegment(
                sectionIndex = parcel.readInt(),
                departureName = parcel.readString(),
                departureDateTime = parcel.readSerializable() as LocalDateTime,
                departureDisplayTime = parcel.readString()!!,
                departureTrack = parcel.readString(),
                destinationName = parcel.readString(),
                destinationDateTime = parcel.readSerializable() as LocalDateTime,
                destinationDisplayTime = parcel.readString()!!,
                destinationTrack = parcel.readString(),
                transportIdentifier = TransportIdentifier.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<InternationalConnectionSegment?> {
            return arrayOfNulls(size)
        }
    }
}

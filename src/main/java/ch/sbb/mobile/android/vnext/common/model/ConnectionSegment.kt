/*
 * Holds one section of a connection (departure and destination names, date-times, display times
 * and tracks, plus a transport identifier) and flattens it to an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order, because a parcel carries no
 * field names.
 */
package ch.sbb.mobile.android.vnext.common.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class ConnectionSegment(
    val sectionIndex: Int,

    val departureName: String?,
    val departureDateTime: LocalDateTime,
    val departureDisplayTime: String,
    val departureTrack: String?,

    val destinationName: String?,
    val destinationDateTime: LocalDateTime,
    val destinationDisplayTime: String,
    val destinationTrack: String?,

    val transportIdentifier: TransportIdentifier

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(sectionIndex)
            writeString(departureName)
            writeSerializable(departureDateTime)
            writeString(departureDisplayTime)
            writeString(departureTrack)
            writeString(destinationName)
            writeSerializable(destinationDateTime)
            writeString(destinationDisplayTime)
            writeString(destinationTrack)
            // The identifier is written inline rather than with writeParcelable, so no class name
            // precedes it. That is why the creator reads it back by calling
            // TransportIdentifier.CREATOR directly.
            transportIdentifier.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectionSegment> = object : Parcelable.Creator<ConnectionSegment> {
            // Reads mirror the write order exactly. The two date-times come back as serializables
            // and are cast. The two display strings are asserted non-null because the constructor
            // requires them, while the nullable names and tracks pass through as read.
            override fun createFromParcel(parcel: Parcel): ConnectionSegment =
                ConnectionSegment(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readSerializable() as LocalDateTime,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as LocalDateTime,
                    parcel.readString()!!,
                    parcel.readString(),
                    TransportIdentifier.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<ConnectionSegment?> = arrayOfNulls(size)
        }
    }
}

/*
 * Describes one ticket offer by id, title, subtitle and an optional external link, and parcels it
 * for passing between Android components. The nullable link is written as a presence int followed,
 * only when present, by the link's own parcel data. CREATOR reads these back in that same order.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.ExternalLink

class TicketOfferInformation(val id: String,
                             val title: String,
                             val subtitle: String,
                             val externalLink: ExternalLink?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        val link = externalLink
        if (link == null) {
            // The early return writes nothing further, so the reader sees 0 and skips
            // ExternalLink.CREATOR.
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // The link's fields follow in place, so ExternalLink's reader must consume exactly what
        // its writeToParcel wrote, or any fields after this object in the parcel shift.
        link.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketOfferInformation) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (externalLink != other.externalLink) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (externalLink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TicketOfferInformation(id=$id, title=$title, subtitle=$subtitle, externalLink=$externalLink)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketOfferInformation> = object : Parcelable.Creator<TicketOfferInformation> {
            override fun createFromParcel(parcel: Parcel): TicketOfferInformation = TicketOfferInformation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ExternalLink.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<TicketOfferInformation?> = arrayOfNulls(size)
        }
    }
}

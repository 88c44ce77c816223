/*
 * Holds the strings and an optional icon resource that identify a transport service for display,
 * and carries them across Android Parcel boundaries. writeToParcel and
 * TransportIdentifierCreator.createFromParcel form a pair: the creator reads the fields in exactly
 * the order they are written, so the two must change together. equals and hashCode cover all ten
 * properties, each nullable, and two nulls count as equal.
 */
package ch.sbb.mobile.android.vnext.uicomponents.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the visual identifier of a transport service, such as its icon, label and name.
 *
 * @param iconString the icon identifier (e.g. for displaying an icon) or `null`
 * @param transportLabelBgColor Defines optional transport label colors. Either one or both may be `null`.
 * @param oevIconResource optional resource ID for the ÖV transport icon
 * @param oevIcon optional key or identifier referencing the ÖV icon
 */
class TransportIdentifier(

    val iconString: String?,
    val iconSuffix: String?,
    /** Label to display **/
    val label: String?,

    /** Label bg and text colors **/
    val transportLabelBgColor: String?,
    val transportLabelTextColor: String?,

    /** Transport text to display **/
    val transportText: String?,

    /** Transport name to display **/
    val transportName: String?,
    /** Transport direction to display **/
    val transportDirection: String?,

    val oevIconResource: Int?,
    val oevIcon: String?
) : Parcelable {
    /**
     * Rebuilds an instance from a parcel written by writeToParcel. It reads eight strings, then
     * the presence flag and value for oevIconResource, then oevIcon.
     */
    class TransportIdentifierCreator : Parcelable.Creator<TransportIdentifier> {
        override fun createFromParcel(
            parcel: Parcel
        ): TransportIdentifier {
            // Arguments are read by position, so the read order must match both the constructor
            // parameters and the write order. The first readInt is a presence flag, and a second
            // readInt follows only when that flag is nonzero.
            return TransportIdentifier(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract requires.
         */
        override fun newArray(size: Int): Array<TransportIdentifier?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Two instances are equal only when every property matches; the identity check is just a
     * shortcut.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransportIdentifier) return false

        if (iconString != other.iconString) return false
        if (iconSuffix != other.iconSuffix) return false
        if (label != other.label) return false
        if (transportLabelBgColor != other.transportLabelBgColor) return false
        if (transportLabelTextColor != other.transportLabelTextColor) return false
        if (transportText != other.transportText) return false
        if (transportName != other.transportName) return false
        if (transportDirection != other.transportDirection) return false
        if (oevIconResource != other.oevIconResource) return false
        return oevIcon == other.oevIcon
    }

    /**
     * Combines each property's hash with the multiply-by-31 scheme, and a null adds 0, so equal
     * instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = iconString?.hashCode() ?: 0
        result = 31 * result + (iconSuffix?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (transportLabelBgColor?.hashCode() ?: 0)
        result = 31 * result + (transportLabelTextColor?.hashCode() ?: 0)
        result = 31 * result + (transportText?.hashCode() ?: 0)
        result = 31 * result + (transportName?.hashCode() ?: 0)
        result = 31 * result + (transportDirection?.hashCode() ?: 0)
        result = 31 * result + (oevIconResource?.hashCode() ?: 0)
        result = 31 * result + (oevIcon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransportIdentifier(iconString=$iconString, iconSuffix=$iconSuffix, label=$label, transportLabelBgColor=$transportLabelBgColor, transportLabelTextColor=$transportLabelTextColor, transportText=$transportText, transportName=$transportName, transportDirection=$transportDirection, oevIconResource=$oevIconResource, oevIcon=$oevIcon)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(this.iconString)
        parcel.writeString(this.iconSuffix)
        parcel.writeString(this.label)
        parcel.writeString(this.transportLabelBgColor)
        parcel.writeString(this.transportLabelTextColor)
        parcel.writeString(this.transportText)
        parcel.writeString(this.transportName)
        parcel.writeString(this.transportDirection)
        // The apply block runs before the outer writeInt. A non-null value therefore writes a 1
        // flag followed by the value, so 42 yields 1 then 42. A null writes only 0, which matches
        // what the creator reads.
        parcel.writeInt(this.oevIconResource?.apply {
            parcel.writeInt(1)
        } ?: 0)
        parcel.writeString(this.oevIcon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransportIdentifier> = TransportIdentifierCreator()
    }
}

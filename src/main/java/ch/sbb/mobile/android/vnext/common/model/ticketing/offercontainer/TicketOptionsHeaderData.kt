/*
 * Supplies the title, optional sub-line and class header shown above ticket options, with one
 * subclass per header kind: a departure-to-destination route, a fixed placeholder, or arbitrary
 * text. Text is resolved from string resources through the Context passed to each call, so
 * instances hold only raw values and can be parcelled. Each subclass writes its own parcel layout,
 * with an int presence flag ahead of every nullable enum, and its CREATOR reads fields in exactly
 * that order.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.cyletec.R
import com.cyletec.SplitPosition
import com.cyletec.TicketTripTypeUi

sealed class TicketOptionsHeaderData(open val ticketType: String?,
                                     open val travelClass: SplitPosition?,
                                     open val subtitle: String?) : Parcelable {

    abstract fun buildTitle(context: Context): String
    /**
     * Only Other overrides this; Connection and None give no sub-line.
     */
    open fun getSubLine(context: Context) : String? = null
    /**
     * Returns null unless both ticketType and travelClass are set, then joins them with
     * joinToString's default ", " separator; for example, ticketType "Day" with SECOND gives "Day,
     * " followed by the R.string.zweite text.
     */
    fun buildHeader(context: Context): String? = if (ticketType == null || travelClass == null) null
    else {
        // Every value other than SECOND picks R.string.erste.
        val tt = if (travelClass == SplitPosition.SECOND) R.string.zweite else R.string.erste
        listOf(ticketType, context.getString(tt)).joinToString()
    }

    class Connection(val departure: String,
                     val destination: String,
                     val ticketTripType: TicketTripTypeUi?,
                     override val ticketType: String?,
                     override val travelClass: SplitPosition?,
                     override val subtitle: String?) : TicketOptionsHeaderData(ticketType, travelClass, subtitle) {

        /**
         * Only OUTWARD_AND_RETURN selects the return label; any other value, null included, uses
         * the plain label, and both are formatted with departure then destination.
         */
        override fun buildTitle(context: Context): String = when (ticketTripType){
            TicketTripTypeUi.OUTWARD_AND_RETURN -> context.getString(R.string.label_departure_destination_return, departure, destination)
            else -> context.getString(R.string.label_departure_destination, departure, destination)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(departure)
            parcel.writeString(destination)
            // A nullable enum is written as 0, or as 1 followed by the constant's name. CREATOR
            // checks the flag before calling valueOf, so renaming a TicketTripTypeUi or
            // SplitPosition constant breaks reading parcels that hold the old name.
            val tripType = ticketTripType
            if (tripType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(tripType.name)
            }
            // writeString accepts null, so the nullable ticketType and subtitle need no presence
            // flag.
            parcel.writeString(ticketType)
            val travelClassValue = travelClass
            if (travelClassValue == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(travelClassValue.name)
            }
            parcel.writeString(subtitle)
        }

        override fun describeContents(): Int = 0
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Connection) return false
            if (departure != other.departure) return false
            if (destination != other.destination) return false
            if (ticketTripType != other.ticketTripType) return false
            if (ticketType != other.ticketType) return false
            if (travelClass != other.travelClass) return false
            return subtitle == other.subtitle
        }

        override fun hashCode(): Int {
            var result = departure.hashCode()
            result = 31 * result + destination.hashCode()
            result = 31 * result + (ticketTripType?.hashCode() ?: 0)
            result = 31 * result + (ticketType?.hashCode() ?: 0)
            result = 31 * result + (travelClass?.hashCode() ?: 0)
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Connection(departure=$departure, destination=$destination, ticketTripTypeUi=$ticketTripType, ticketType=$ticketType, travelClass=$travelClass, subtitle=$subtitle)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Connection> = object : Parcelable.Creator<Connection> {
                // Argument expressions run left to right, so each readInt flag is consumed
                // immediately before its optional name string.
                override fun createFromParcel(parcel: Parcel): Connection = Connection(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else TicketTripTypeUi.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else SplitPosition.valueOf(parcel.readString()!!),
                    parcel.readString(),
                )

                override fun newArray(size: Int): Array<Connection?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Placeholder header whose title is a fixed resource text. It overrides no equals, so two None
     * instances are equal only when they are the same object; CREATOR keeps that workable by
     * always returning NONE.
     */
    class None(ticketType: String?,
               travelClass: SplitPosition?,
               subtitle: String?) : TicketOptionsHeaderData(ticketType, travelClass, subtitle) {

        override fun buildTitle(context: Context): String = context.getString(R.string.add_manual_abo_button_text)
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a single int and none of the base fields; the reader consumes that int, so
            // any data that follows in the parcel stays aligned.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<None> = object : Parcelable.Creator<None> {
                override fun createFromParcel(parcel: Parcel): None {
                    parcel.readInt()
                    // Any None read from a parcel comes back as the shared NONE, with ticketType,
                    // travelClass and subtitle all null.
                    return NONE
                }

                override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
            }
            val NONE = None(null, null, null)
        }
    }

    /**
     * Free-form header: mainLine becomes the title and subLine the sub-line, both unchanged;
     * iconRes defaults to 0.
     */
    class Other(val mainLine: String,
                val subLine: String? = null,
                val iconRes: Int = 0,
                override val ticketType: String? = null,
                override val travelClass: SplitPosition? = null,
                override val subtitle: String? = null) : TicketOptionsHeaderData(ticketType, travelClass, subtitle) {
        override fun buildTitle(context: Context): String = mainLine
        override fun getSubLine(context: Context): String? = subLine

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mainLine)
            parcel.writeString(subLine)
            parcel.writeInt(iconRes)
            parcel.writeString(ticketType)
            // Uses the same presence-flag layout as Connection; the reader's order (mainLine,
            // subLine, iconRes, ticketType, flag, class name, subtitle) must match this one.
            val travelClassValue = travelClass
            if (travelClassValue == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(travelClassValue.name)
            }
            parcel.writeString(subtitle)
        }

        override fun describeContents(): Int = 0
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Other) return false
            if (mainLine != other.mainLine) return false
            if (subLine != other.subLine) return false
            if (iconRes != other.iconRes) return false
            if (ticketType != other.ticketType) return false
            if (travelClass != other.travelClass) return false
            return subtitle == other.subtitle
        }

        override fun hashCode(): Int {
            var result = mainLine.hashCode()
            result = 31 * result + (subLine?.hashCode() ?: 0)
            result = 31 * result + iconRes
            result = 31 * result + (ticketType?.hashCode() ?: 0)
            result = 31 * result + (travelClass?.hashCode() ?: 0)
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Other(mainLine=$mainLine, subLine=$subLine, iconRes=$iconRes, ticketType=$ticketType, travelClass=$travelClass, subtitle=$subtitle)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Other> = object : Parcelable.Creator<Other> {
                override fun createFromParcel(parcel: Parcel): Other = Other(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else SplitPosition.valueOf(parcel.readString()!!),
                    parcel.readString(),
                )

                override fun newArray(size: Int): Array<Other?> = arrayOfNulls(size)
            }
        }
    }
}

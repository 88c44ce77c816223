package ch.sbb.mobile.android.vnext.uicomponents.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.R.string as StringRes
import java.time.LocalDateTime
import java.util.Locale

/**
 * Sealed, so the `when` blocks in displayText and viaText cover both subclasses without an else
 * branch, and a new subclass forces them to be updated.
 */
sealed class TicketOptionsHeaderData {

    /** A connection from a departure station to a destination station. */
    class Connection(
        /** The origin (departure) station name. */
        val departure: String,
        /** The final destination station name. */
        val destination: String,
        /** The date and time of departure, or `null`. */
        val departureDateTime: LocalDateTime?,
        /** The list of intermediate (via) station names. */
        val vias: List<String>
    ) : TicketOptionsHeaderData(), Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them. Reordering either side
         * shifts every later value.
         */
        class ConnectionCreator : Parcelable.Creator<Connection> {
            override fun createFromParcel(
                parcel: Parcel
            ): Connection {
                // The `!!` calls hold because departure, destination and vias are non-null when
                // written. A parcel from another writer with a null there throws here.
                return Connection(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDateTime?,
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<Connection?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * vias is compared element by element and in order, so the same stations in a different
         * order are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Connection) return false

            if (departure != other.departure) return false
            if (destination != other.destination) return false
            if (departureDateTime != other.departureDateTime) return false
            if (vias != other.vias) return false

            return true
        }

        /**
         * Uses the same fields as equals, so equal connections always hash alike. A null
         * departureDateTime contributes 0.
         */
        override fun hashCode(): Int {
            var result = departure.hashCode()
            result = 31 * result + destination.hashCode()
            result = 31 * result + (departureDateTime?.hashCode() ?: 0)
            result = 31 * result + vias.hashCode()
            return result
        }

        override fun toString(): String {
            return "Connection(departure=$departure, destination=$destination, departureDateTime=$departureDateTime, vias=$vias)"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            parcel.writeString(this.departure)
            parcel.writeString(this.destination)
            // LocalDateTime is Serializable, so it goes through Java serialization. A null is
            // written and read back as null.
            parcel.writeSerializable(this.departureDateTime)
            parcel.writeStringList(this.vias)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Connection> = ConnectionCreator()
        }
    }

    /** A generic header with free-form text lines; used when no structured connection is available. */
    class Other(
        /** The primary display line. */
        val mainLine: String,
        /** An optional secondary line. */
        val subLine: String?,
        val extraLine: String?,
        /** The drawable resource ID of an optional icon, or `0` if none. */
        val iconRes: Int = 0
    ) : TicketOptionsHeaderData(), Parcelable {
        class OtherCreator : Parcelable.Creator<Other> {
            override fun createFromParcel(
                parcel: Parcel
            ): Other {
                // Only mainLine is asserted non-null. subLine and extraLine may come back null,
                // and iconRes comes back as written, 0 included.
                return Other(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Other?> {
                return arrayOfNulls(size)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Other) return false

            if (mainLine != other.mainLine) return false
            if (subLine != other.subLine) return false
            if (extraLine != other.extraLine) return false
            return iconRes == other.iconRes
        }

        override fun hashCode(): Int {
            var result = mainLine.hashCode()
            result = 31 * result + (subLine?.hashCode() ?: 0)
            result = 31 * result + (extraLine?.hashCode() ?: 0)
            result = 31 * result + iconRes
            return result
        }

        override fun toString(): String {
            return "Other(mainLine=$mainLine, subLine=$subLine, extraLine=$extraLine, iconRes=$iconRes)"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            // Must stay in step with the read order in OtherCreator.createFromParcel.
            parcel.writeString(this.mainLine)
            parcel.writeString(this.subLine)
            parcel.writeString(this.extraLine)
            parcel.writeInt(this.iconRes)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Other> = OtherCreator()
        }
    }

    /**
     * Resolves the primary display text for this header.
     *
     * @param context The [Context] used to resolve formatted string resources.
     * @return The formatted departure and destination, or the generic main line.
     */
    fun displayText(context: Context): String {
        return when (this) {
            is Connection -> context.getString(
                StringRes.label_departure_destination,
                departure,
                destination
            )

            is Other -> this.mainLine
        }
    }

    /**
     * Resolves the secondary "via" line text, if available.
     *
     * @param context The [Context] used to resolve string resources.
     * @return The "via" line, or `null` if there are no intermediate stations or the header has no
     *         sub-line.
     */
    fun viaText(context: Context): String? {
        return when (this) {
            is Connection -> {
                // An empty list yields null rather than a bare label. For example, vias ["Bern",
                // "Olten"] with a label "Via" give "via Bern · Olten".
                if (this.vias.isNotEmpty()) {
                    "${context.getString(StringRes.label_via)
                        .lowercase(Locale.ROOT)} ${this.vias.joinToString(" · ")}"
                } else {
                    null
                }
            }
            is Other -> this.subLine
        }
    }
}

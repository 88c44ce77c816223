/*
 * Holds a location entry (display name, ids, coordinates, kind and UI state) and either moves it
 * through a Parcel or builds it from a StandortEntity. Enums are written by constant name and read
 * back with valueOf, so the writer and reader must share the same constants. The nullable status
 * and itemType each get a 0/1 presence flag before their name. Type.fromString turns a stored type
 * text into an enum constant and falls back to UNKNOWN.
 */
package ch.sbb.mobile.android.vnext.timetable.models

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.repository.fahrplan.stations.db.entities.StandortEntity

data class StandortModel(
    var displayName: String,
    var externalId: String?,
    var address: String?,
    var type: Type = Type.UNKNOWN,
    var longitude: Long = 0L,
    var latitude: Long = 0L,
    val transportmittel: String?,
    var status: Status?,
    var itemType: ItemType?
) : Parcelable {

    /**
     * Builds an entry from only a name and a type; the other nullable fields are null and both
     * coordinates are 0.
     */
    constructor(displayName: String,type: Type,) : this(displayName,null,null,type,0L,0L,null,null,null)

    /**
     * Builds a status-only entry with an empty name, type ADDRESS and item type LOCATION.
     */
    constructor(status: Status) : this("",null,null,Type.ADDRESS,0L,0L,null,status,ItemType.LOCATION)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayName)
        out.writeString(externalId)
        out.writeString(address)
        // Type is written by constant name rather than its one-letter code, so reading uses
        // Type.valueOf, which throws on a name that no constant has.
        out.writeString(type.name)
        out.writeLong(longitude)
        out.writeLong(latitude)
        out.writeString(transportmittel)
        // Writes a presence flag and then the name, while null writes only 0; the reader reads a
        // name only after a nonzero flag.
        status?.run {
            out.writeInt(1)
            out.writeString(this.name)
        } ?: out.writeInt(0)

        itemType?.run {
            out.writeInt(1)
            out.writeString(this.name)
        } ?: out.writeInt(0)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<StandortModel> = object : Parcelable.Creator<StandortModel> {
            override fun createFromParcel(p: Parcel): StandortModel {
                // Reads fields in exactly the write order; displayName and type use !!, so a null
                // string there throws.
                return StandortModel(
                        displayName = p.readString()!!,
                        externalId = p.readString(),
                        address = p.readString(),
                        type = Type.valueOf(p.readString()!!),
                        longitude = p.readLong(),
                        latitude = p.readLong(),
                        transportmittel = p.readString(),
                        status = if (p.readInt() == 0) null else Status.valueOf(p.readString()!!),
                        itemType = if (p.readInt() == 0) null else ItemType.valueOf(p.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<StandortModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * entity.name must be non-null or !! throws; missing coordinates become 0, and
         * transportmittel, status and itemType start out null.
         */
        @JvmStatic
        fun fromEntity(entity: StandortEntity): StandortModel = StandortModel(
            displayName = entity.name!!,
            externalId = entity.externalId,
            address = entity.address,
            type = Type.fromString(entity.type),
            longitude = entity.longitude ?: 0L,
            latitude = entity.latitude ?: 0L,
            transportmittel = null,
            status = null,
            itemType = null
        )
    }

    /**
     * Each constant carries a one-letter code that fromString compares against stored type text.
     */
    enum class Type(val type: String) {
        STATION("s"),
        POI("p"),
        ADDRESS("a"),
        DUMMY("d"),
        /**
         * Type could be anything else
         */
        UNKNOWN("u"),

        /**
         * Type for a coordinate
         */
        COORDINATES("c");

        companion object {
            /**
             * Matches either the code or the constant name, e.g. "s" and "STATION" both give
             * STATION; null or any other text gives UNKNOWN.
             */
            @JvmStatic
            fun fromString(text: String?) =
                values().find { it.type == text || it.toString() == text } ?: UNKNOWN
        }
    }

    /**
     * Parcelled by name after a presence flag, so null stays distinct from every constant.
     */
    enum class Status {
        NORMAL,
        LOADING,
        FOUND,
        NOT_FOUND,
        OFF,
        PERMISSION_DENIED
    }

    enum class ItemType {
        FAVORITE,
        HISTORY,
        SERVICE,
        PLACEHOLDER,
        LOCATION
    }
}

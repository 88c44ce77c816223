package ch.sbb.mobile.android.vnext.common.model

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibPlaces

/**
 * A place to travel from, to or via: a station, an address, a point of interest or a position.
 * [externalId] is the backend's id of the place, null for a place not known to it.
 */
data class Place @JvmOverloads constructor(
    @JvmField val displayName: String,
    @JvmField val externalId: String?,
    @JvmField val type: PlaceType,
    @JvmField val latLng: LatLng? = null,
    @JvmField val icon: IconLibPlaces? = null,
) : Parcelable {

    /**
     * The key a stored place is found by.
     */
    val uniqueId: String?
        get() = externalId

    /**
     * True for text that was not resolved to a known place.
     */
    fun isUnresolved(): Boolean = type == PlaceType.UNKNOWN

    override fun describeContents(): Int = 0

    /**
     * Written as name, id, type name, position, then the icon behind a presence flag; CREATOR
     * reads the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayName)
        dest.writeString(externalId)
        dest.writeString(type.name)
        dest.writeParcelable(latLng, flags)
        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(icon.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Place> = object : Parcelable.Creator<Place> {
            override fun createFromParcel(parcel: Parcel): Place = Place(
                parcel.readString()!!,
                parcel.readString(),
                PlaceType.valueOf(parcel.readString()!!),
                parcel.readParcelable(Place::class.java.classLoader),
                if (parcel.readInt() == 0) null else IconLibPlaces.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int): Array<Place?> = arrayOfNulls(size)
        }
    }
}

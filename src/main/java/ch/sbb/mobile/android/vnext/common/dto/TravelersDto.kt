/*
 * Groups an optional me traveler with a list of others, for JSON through TravelersDtoJsonAdapter
 * and for Parcelable transfer. all lists the travelers with me first, and containsTraveler matches
 * by name and birth date. toSelection turns the travelers into joined name strings.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelersDto(
    val me: TravelerDto? = null,
    val others: List<TravelerDto> = emptyList(),
) : Parcelable {

    /**
     * A leading 0 or 1 flags whether me follows, so createFromParcel knows whether to read a
     * TravelerDto before the count of others.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (me == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            me.writeToParcel(out, flags)
        }
        out.writeInt(others.size)
        others.forEach { it.writeToParcel(out, flags) }
    }

    /**
     * Rebuilt on each access: me comes first when present, then the others in their order.
     */
    val all: List<TravelerDto>
        get() = buildList {
            me?.let { add(it) }
            addAll(others)
        }

    /**
     * True if me or any other traveler matches. A null me simply does not match.
     */
    fun containsTraveler(travelerModel: TravelerModel) = me?.matchesTraveler(travelerModel) == true || others.any {
        it.matchesTraveler(travelerModel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TravelersDto> {
        override fun createFromParcel(parcel: Parcel): TravelersDto {
            return TravelersDto(
                if (parcel.readInt() == 0) null else TravelerDto.CREATOR.createFromParcel(parcel),
                mutableListOf<TravelerDto>().apply {
                    repeat(parcel.readInt()) {
                        add(TravelerDto.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TravelersDto?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * me is kept only when its first name is non-empty, while every other traveler is included. A
     * null name part shows up as the text null in the joined string.
     */
    fun toSelection() =
        TravelerSelection(
            me = me?.takeIf { !it.firstName.isNullOrEmpty() }?.let { "${it.firstName} ${it.lastName}" },
            others = others.map { "${it.firstName} ${it.lastName}" },
        )
}

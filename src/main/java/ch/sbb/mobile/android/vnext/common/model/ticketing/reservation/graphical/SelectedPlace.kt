/*
 * Describes one selected place (ids, coach, accommodation type, optional deck level, fee and text
 * infos), converts it to a PlaceSelectionDto, and parcels it field by field in an order that
 * createFromParcel mirrors.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PlaceSelectionDto
import ch.sbb.mobile.android.vnext.common.model.AccommodationIcon
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import com.cyletec.LocationType2

data class SelectedPlace
(
    val placeId: String,
    val placeNumber: String,
    val coachNumber: String,
    val accommodationType: AccommodationIcon,
    val deckLevel: LocationType2?,
    val fee: PriceModel?,
    val textInfos: List<String>?,
) : Parcelable
{
    // The fee is not passed to PlaceSelectionDto, so it does not reach the DTO form.
    fun toDto() =
        PlaceSelectionDto(
            placeId = placeId,
            placeNumber = placeNumber,
            coachNumber = coachNumber,
            accommodationType = accommodationType,
            deckLevel = deckLevel,
            textInfos = textInfos
        )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) { with (parcel) {
        writeString(placeId)
        writeString(placeNumber)
        writeString(coachNumber)
        writeString(accommodationType.name)
        // deckLevel is nullable, so a 0/1 flag precedes its enum name.
        if (deckLevel == null) writeInt(0) else {
            writeInt(1)
            writeString(deckLevel.name)
        }
        writeParcelable(fee, flags)
        // writeStringList encodes a null list distinctly, and createStringArrayList restores it as
        // null rather than as an empty list.
        writeStringList(textInfos)
    } }

    companion object
    {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectedPlace>
        {
            // The three id strings and the accommodation name must be non-null or requireNotNull
            // throws. An accommodation or deck name unknown to its enum makes valueOf throw.
            override fun createFromParcel(source: Parcel) = SelectedPlace(
                placeId = requireNotNull(source.readString()),
                placeNumber = requireNotNull(source.readString()),
                coachNumber = requireNotNull(source.readString()),
                accommodationType = AccommodationIcon.valueOf(requireNotNull(source.readString())),
                deckLevel = if (source.readInt() == 0) null else LocationType2.valueOf(requireNotNull(source.readString())),
                fee = source.readParcelable(PriceModel::class.java.classLoader),
                textInfos = source.createStringArrayList()
            )

            override fun newArray(size: Int) = arrayOfNulls<SelectedPlace>(size)
        }
    }
}

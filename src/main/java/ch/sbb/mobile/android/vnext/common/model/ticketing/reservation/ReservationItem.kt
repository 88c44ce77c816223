/*
 * Holds one reservable item of a leg offer (its token, display texts, selection and enablement
 * flags, travel class, price and optional preselected places) and flattens it to and from an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel walk the same fixed field order. They
 * must be changed together, or every later field is read from the wrong offset. Nullable nested
 * objects are framed by a 0/1 presence int, booleans travel as 1/0 ints, and enums travel as their
 * name strings.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.reservation

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationType
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass

data class ReservationItem
(
    @JvmField val reservationItemToken: String,
    val title: String,
    val subtitle: ReservationLegSubtitle?,
    @JvmField val selected: Boolean,
    val enabled: Boolean,
    val unselectedStatusMessage: StatusMessageModel?,
    val noPlaceSelectedStatusMessage: StatusMessageModel?,
    val hasFakeDoorForGraphicalReservation: Boolean,
    val hasFakeDoorForDiningAtSeat: Boolean,
    val hasGraphicalReservation: Boolean,
    val subjectToFee: Boolean,
    val numberOfMandatoryReservations: Int,
    val travelClass: TravelClass,
    val accommodation: InternationalTicketAccommodationPreferences?,
    val detailSheetSubtitle: String?,
    val price: PriceModel?,
    val type: ReservationType,
    val preselectedPlaces: Set<SelectedPlace>?,
    val legGroupId: String?
) : Parcelable
{
    // No file descriptors are written, so the content mask is 0.
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        with(parcel) {
            writeString(reservationItemToken)
            writeString(title)
            // A 0 marks an absent subtitle. A 1 is followed by the subtitle's own fields written
            // inline, without a class name, which is why reading calls
            // ReservationLegSubtitle.CREATOR directly.
            if (subtitle == null) writeInt(0) else {
                writeInt(1)
                subtitle.writeToParcel(parcel, flags)
            }
            writeInt(if (selected) 1 else 0)
            writeInt(if (enabled) 1 else 0)
            if (unselectedStatusMessage == null) writeInt(0) else {
                writeInt(1)
                unselectedStatusMessage.writeToParcel(parcel, flags)
            }
            if (noPlaceSelectedStatusMessage == null) writeInt(0) else {
                writeInt(1)
                noPlaceSelectedStatusMessage.writeToParcel(parcel, flags)
            }
            writeInt(if (hasFakeDoorForGraphicalReservation) 1 else 0)
            writeInt(if (hasFakeDoorForDiningAtSeat) 1 else 0)
            writeInt(if (hasGraphicalReservation) 1 else 0)
            writeInt(if (subjectToFee) 1 else 0)
            writeInt(numberOfMandatoryReservations)
            // travelClass is non-null, so it gets no presence flag and its fields follow
            // numberOfMandatoryReservations directly.
            travelClass.writeToParcel(parcel, flags)
            if (accommodation == null) writeInt(0) else {
                writeInt(1)
                accommodation.writeToParcel(parcel, flags)
            }
            writeString(detailSheetSubtitle)
            // writeParcelable records the class name before the contents and handles null itself,
            // so price needs no manual flag. The reader must supply a class loader to resolve it.
            writeParcelable(price, flags)
            writeString(type.name)
            // The layout is flag, count, then each place inline: two places give 1, 2 and two
            // place records, while null gives a single 0.
            if (preselectedPlaces == null) writeInt(0) else {
                writeInt(1)
                writeInt(preselectedPlaces.size)
                preselectedPlaces.forEach { it.writeToParcel(parcel, flags) }
            }
            writeString(legGroupId)
        }
    }

    companion object
    {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReservationItem>
        {
            // Any non-zero flag int is taken as present, while booleans become true only for
            // exactly 1. A null token, title or type string, or a type name unknown to
            // ReservationType, throws IllegalArgumentException and aborts the whole read.
            override fun createFromParcel(source: Parcel) = ReservationItem(
                reservationItemToken = requireNotNull(source.readString()),
                title = requireNotNull(source.readString()),
                subtitle = if (source.readInt() == 0) null else ReservationLegSubtitle.CREATOR.createFromParcel(source),
                selected = source.readInt() == 1,
                enabled = source.readInt() == 1,
                unselectedStatusMessage = if (source.readInt() == 0) null else StatusMessageModel.CREATOR.createFromParcel(source),
                noPlaceSelectedStatusMessage = if (source.readInt() == 0) null else StatusMessageModel.CREATOR.createFromParcel(source),
                hasFakeDoorForGraphicalReservation = source.readInt() == 1,
                hasFakeDoorForDiningAtSeat = source.readInt() == 1,
                hasGraphicalReservation = source.readInt() == 1,
                subjectToFee = source.readInt() == 1,
                numberOfMandatoryReservations = source.readInt(),
                travelClass = TravelClass.CREATOR.createFromParcel(source),
                accommodation = if (source.readInt() == 0) null else InternationalTicketAccommodationPreferences.CREATOR.createFromParcel(source),
                detailSheetSubtitle = source.readString(),
                price = source.readParcelable(PriceModel::class.java.classLoader),
                type = requireNotNull(ReservationType.valueOf(requireNotNull(source.readString()))),
                preselectedPlaces = if (source.readInt() == 0) null else
                {
                    // Places are collected into a HashSet, so records equal under data-class
                    // equality collapse into one and the written order is not kept.
                    HashSet<SelectedPlace>().apply {
                        repeat(source.readInt()) {
                            add(SelectedPlace.CREATOR.createFromParcel(source))
                        }
                    }
                },
                legGroupId = source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ReservationItem>(size)
        }
    }
}

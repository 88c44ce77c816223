/*
 * Holds one departure row and moves it across Android Parcels. fromDto builds it from a
 * DepartureDto by a Gson round trip, so values are copied by matching JSON names. writeToParcel
 * and DepartureModelCreator.createFromParcel share one fixed field order, and nullable Booleans
 * and zuglauf each carry a leading presence int, so reader and writer must be changed together.
 */
package ch.sbb.mobile.android.vnext.featuredeparturetable.model

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.repository.fahrplan.dto.DepartureDto
import ch.sbb.mobile.android.vnext.timetable.models.StandortModel
import u1.GsonProvider

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor for this
 * class.
 */
data class DepartureModel(
    var vonHaltestelle: StandortModel? = null,
    var abfahrt: String? = null,
    var abfahrtAktuell: String? = null,
    var ankunft: String? = null,
    var ankunftAktuell: String? = null,
    var richtung: String? = null,
    var gleis: String? = null,
    var platformChange: Boolean? = null,
    var cancellation: Boolean? = null,
    var delayed: Boolean? = null,
    var transportNewStops: Boolean? = null,
    var transportPassageStops: Boolean? = null,
    var hasAlternativeStop: Boolean? = null,
    var zuglauf: LimitedFahrtInformationenModel? = null,
    var alternativeStop: Boolean? = null,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DepartureModel> = DepartureModelCreator()

        fun fromDto(dto: DepartureDto): DepartureModel {
            // Serializes the DTO to JSON and parses it back as DepartureModel; a DTO value whose
            // JSON name matches no property here is dropped, and an unmatched property keeps its
            // null default.
            return GsonProvider.gson.fromJson(
                GsonProvider.gson.toJson(dto),
                DepartureModel::class.java
            )
        }
    }

    private class DepartureModelCreator : Parcelable.Creator<DepartureModel> {

        override fun createFromParcel(source: Parcel): DepartureModel {
            // Arguments are evaluated left to right, so each read consumes the parcel in the order
            // writeToParcel wrote it. For a Boolean, the first readInt is the presence flag and
            // the second, read only when the flag is nonzero, is the value: ints 1,0 give false
            // and a lone 0 gives null.
            return DepartureModel(
                source.readParcelable(DepartureModel::class.java.classLoader),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else LimitedFahrtInformationenModel.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DepartureModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(vonHaltestelle, flags)
            writeString(abfahrt)
            writeString(abfahrtAktuell)
            writeString(ankunft)
            writeString(ankunftAktuell)
            writeString(richtung)
            writeString(gleis)
            // Each nullable Boolean is written as a single 0 for null, or as 1 followed by 1 or 0;
            // for example platformChange = true writes 1,1.
            if (platformChange == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (platformChange!!) 1 else 0)
            }
            if (cancellation == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (cancellation!!) 1 else 0)
            }
            if (delayed == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (delayed!!) 1 else 0)
            }
            if (transportNewStops == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (transportNewStops!!) 1 else 0)
            }
            if (transportPassageStops == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (transportPassageStops!!) 1 else 0)
            }
            if (hasAlternativeStop == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (hasAlternativeStop!!) 1 else 0)
            }
            // zuglauf uses the same flag, then writes its own fields inline, which
            // LimitedFahrtInformationenModel.CREATOR reads back.
            if (zuglauf == null)
                writeInt(0)
            else {
                writeInt(1)
                zuglauf!!.writeToParcel(this, flags)
            }
            // alternativeStop goes last, matching its position as the final constructor argument.
            if (alternativeStop == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (alternativeStop!!) 1 else 0)
            }
        }
    }

}

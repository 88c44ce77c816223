/*
 * Holds a list of departures with its stop, refresh time, error, id and track label, and writes it
 * to and reads it from an Android Parcel. Writer and private creator must agree on one order, with
 * the departure list last, written as a presence int, a size and each DepartureModel inline.
 */
package ch.sbb.mobile.android.vnext.featuredeparturetable.model

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.timetable.models.StandortModel
import u1.ErrorMapper
import java.time.LocalDateTime

class DepartureTableCurrentLocationModel(
    override var abHaltestelle: StandortModel? = null,
    override var lastRefresh: LocalDateTime? = null,
    override var error: ErrorMapper? = null,
    override var id: Long = -1,
    override var trackLabel: String? = null,
    override var abfahrts: List<DepartureModel>? = null,
) : DepartureTableModel() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DepartureTableCurrentLocationModel> =
            DepartureTableCurrentLocationModelCreator()
    }

    private class DepartureTableCurrentLocationModelCreator :
        Parcelable.Creator<DepartureTableCurrentLocationModel> {

        override fun createFromParcel(source: Parcel): DepartureTableCurrentLocationModel {
            return DepartureTableCurrentLocationModel(
                source.readParcelable(DepartureTableCurrentLocationModel::class.java.classLoader),
                source.readSerializable() as LocalDateTime?,
                source.readSerializable() as ErrorMapper?,
                source.readLong(),
                source.readString(),
                if (source.readInt() == 0) null else {
                    // A flag of 0 yields null; otherwise the size sets how many DepartureModels
                    // are parsed, so a list written as 1,0 comes back empty, not null.
                    val size = source.readInt()
                    val list =
                        ArrayList<DepartureModel>(size)
                    repeat(size) {
                        list.add(DepartureModel.CREATOR.createFromParcel(source))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<DepartureTableCurrentLocationModel?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.abHaltestelle, flags)
        // The refresh time and the error go through writeSerializable and are restored by
        // readSerializable with a cast.
        dest.writeSerializable(this.lastRefresh)
        dest.writeSerializable(this.error)
        dest.writeLong(this.id)
        dest.writeString(trackLabel)

        // now we have to serialize the list
        if (abfahrts == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Elements carry no per-item null flag, so each entry is written in full right after
            // the size.
            dest.writeInt(abfahrts!!.size)
            abfahrts?.forEach { departureModel -> departureModel.writeToParcel(dest, flags) }
        }

    }
}

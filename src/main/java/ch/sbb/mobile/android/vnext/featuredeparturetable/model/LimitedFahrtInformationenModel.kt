/*
 * Pairs a transport label with a refresh URL so both can travel in a Parcel. writeToParcel writes
 * the label and then the URL, and createFromParcel reads them back in that order. Being a data
 * class, it compares both fields.
 */
package ch.sbb.mobile.android.vnext.featuredeparturetable.model

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.timetable.models.TransportBezeichnungModel

data class LimitedFahrtInformationenModel(
    var transportBezeichnung: TransportBezeichnungModel? = null,
    var refreshUrl: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(transportBezeichnung, flags)
        dest.writeString(refreshUrl)
    }

    /**
     * The companion object is itself named CREATOR, which is how Android finds the Parcelable
     * creator.
     */
    companion object CREATOR : Parcelable.Creator<LimitedFahrtInformationenModel> {
        override fun newArray(size: Int): Array<LimitedFahrtInformationenModel?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): LimitedFahrtInformationenModel {

            return LimitedFahrtInformationenModel(
                source.readParcelable(LimitedFahrtInformationenModel::class.java.classLoader),
                source.readString()
            )
        }
    }
}

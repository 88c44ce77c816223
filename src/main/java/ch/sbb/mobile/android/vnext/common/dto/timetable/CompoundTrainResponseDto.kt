/*
 * Carries up to two compound trains plus a header, a legend and an optional title. writeToParcel
 * flattens all of these into a Parcel so the object can be passed between Android components.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.DtoParcelCreator2

@JsonClass(generateAdapter = true)
class CompoundTrainResponseDto(
    val firstCompoundTrain: CompoundTrainDto?,
    val secondCompoundTrain: CompoundTrainDto?,
    val header: PtRideLegHeaderDto,
    val legend: LegendDto,
    val title: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Each nullable train is preceded by an int marker, 0 when absent and 1 when present,
            // so a reader knows whether a nested train follows.
            firstCompoundTrain.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
            secondCompoundTrain.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
            // header and legend are non-null and are written without markers. Any reader must take
            // the fields back in exactly this order.
            header.writeToParcel(this, flags)
            legend.writeToParcel(this, flags)
            writeString(title)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CompoundTrainResponseDto> = DtoParcelCreator2(3) as Parcelable.Creator<CompoundTrainResponseDto>
    }
}

/*
 * Carries a train element's optional car type, optional passenger class and list of possibly null
 * attributes. JSON is handled by its Moshi adapter and Parcel output by writeToParcel.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.model.CarType
import ch.sbb.mobile.android.vnext.common.model.PassengerClass
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute

import com.squareup.moshi.JsonClass
import com.cyletec.ParcelListReader
import com.cyletec.TypedParcelCreator

@JsonClass(generateAdapter = true)
class TrainElementDto(
    val carType: CarType?,
    val passengerClass: PassengerClass?,
    val attributes: List<IconLibAttribute?>,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Each nullable enum is written as 0 when null, or as 1 followed by its name, so the reader
     * can tell absence from a value. For carType null, passengerClass set and attributes [a,
     * null], the output is 0; then 1 and the class name; then the list handling; then 1 and a's
     * name; then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        carType.let {
            if (null == it) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(it.name)
            }
        }
        passengerClass.let {
            if (null == it) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(it.name)
            }
        }
        val iterator = ParcelListReader.writeSizeAndIterate(attributes, dest)
        while (iterator.hasNext()) {
            (iterator.next() as IconLibAttribute?).let {
                if (null == it) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeString(it.name)
                }
            }
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TrainElementDto> = TypedParcelCreator(18) as Parcelable.Creator<TrainElementDto>
    }
}

/*
 * Bundles a search date-time with a SearchTimeMode and writes both into a Parcel; reading back is
 * done by SwitchingParcelCreator with index 25.
 */
package ch.sbb.mobile.android.vnext.common.model

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.SearchTimeMode
import com.cyletec.SwitchingParcelCreator
import java.time.LocalDateTime

data class SearchTimeParameter(
    val searchDateTime: LocalDateTime,
    val timetableType: SearchTimeMode
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // LocalDateTime is Serializable, so it goes through Java serialization as one value.
        parcel.writeSerializable(searchDateTime)
        // Only the name is written, so renaming a constant breaks reading.
        parcel.writeString(timetableType.name)
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<SearchTimeParameter> = SwitchingParcelCreator(25) as Parcelable.Creator<SearchTimeParameter>
    }
}

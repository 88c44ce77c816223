/*
 * Maps the two travel classes to string resources, an Easy Ride string and SplitPosition, and
 * parcels each one by its constant name. toTicketTravelClassUi and fromTicketTravelClassUi are
 * inverse one-to-one mappings, and equivalent builds on the first.
 */
package ch.sbb.mobile.android.vnext.common.model.traveler

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.cyletec.SerializableEnum as EnumLookup
import kotlinx.serialization.json.JsonNames
import com.cyletec.SplitPosition
import com.cyletec.StringResourceIds as StringResourceIds3
import com.cyletec.TypedParcelCreator

@EnumLookup(ignoreCase = true)
enum class TravelClass(
    @StringRes val stringRes: Int,
    @StringRes val shortRepresentationStringRes: Int,
    val easyRideStringRepresentation: String
) : Parcelable {

    @JsonNames(names = ["FIRST", "FIRST_CLASS"])
    FIRST(StringResourceIds3.erste, StringResourceIds3.label_firstclass_medium, "first"),

    @JsonNames(names = ["SECOND", "SECOND_CLASS"])
    SECOND(StringResourceIds3.zweite, StringResourceIds3.label_secondclass_medium, "second");

    /**
     * Returns 0 because the parcel holds only the name string.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes just the constant name, so whatever reads the parcel has to resolve the entry by
        // name.
        dest.writeString(name)
    }

    fun equivalent(other: SplitPosition): Boolean {
        return toTicketTravelClassUi() == other
    }

    fun otherClass(): TravelClass {
        // The when is exhaustive over both entries, so adding a class stops this from compiling
        // until a case is added.
        return when (this) {
            FIRST -> SECOND
            SECOND -> FIRST
        }
    }

    fun toTicketTravelClassUi(): SplitPosition {
        return when (this) {
            FIRST -> SplitPosition.FIRST
            SECOND -> SplitPosition.SECOND
        }
    }

    companion object {

        @JvmStatic
        fun fromTicketTravelClassUi(position: SplitPosition): TravelClass = when (position) {
            SplitPosition.FIRST -> FIRST
            SplitPosition.SECOND -> SECOND
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TravelClass> = TypedParcelCreator(22) as Parcelable.Creator<TravelClass>

    }

}

/*
 * Holds the advanced connection-search options, reports through isFiltered whether they differ
 * from DEFAULT, and flattens them into a Parcel field by field. Reading back goes through the
 * CREATOR built by DtoParcelCreator2, so the order and encoding used in writeToParcel make up the
 * parcel layout.
 */
package ch.sbb.mobile.android.vnext.common.model

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.ConnectionEnum
import com.cyletec.DtoParcelCreator2
import com.cyletec.TransportFilter as PassengerEnum

data class ExtendedSearchConfig(val showVias: Boolean, val showPrices: Boolean, val enabledTransportTypes: List<ConnectionEnum>,
    val walkSpeed: Int?, val selectedTransportServiceAttributeFilters: List<PassengerEnum>,
    val selectedAccessibilityFilter: AccessibilityFilter) : Parcelable {

    // True when any search option deviates from the defaults
    val isFiltered: Boolean
        get() = (enabledTransportTypes.isNotEmpty() && (enabledTransportTypes.toSet() != ConnectionEnum.entries.toSet())
                || selectedTransportServiceAttributeFilters.isNotEmpty()
                || (selectedAccessibilityFilter in arrayOf(AccessibilityFilter.INDEPENDENT,
                    AccessibilityFilter.STAFF_ASSISTED,
                    AccessibilityFilter.WITH_RESERVATION,
                    AccessibilityFilter.WITH_SHUTTLE))
                || walkSpeed != DEFAULT.walkSpeed)

    /**
     * Read-only aliases for the two filter fields; the matching copy overloads below each replace
     * just that one field through the generated data-class copy.
     */
    val transportServiceFilters: List<PassengerEnum>
        get() = selectedTransportServiceAttributeFilters

    val accessibilityFilter: AccessibilityFilter
        get() = selectedAccessibilityFilter

    fun copy(transportServiceFilters: List<PassengerEnum>): ExtendedSearchConfig =
        copy(selectedTransportServiceAttributeFilters = transportServiceFilters)

    fun copy(accessibilityFilter: AccessibilityFilter): ExtendedSearchConfig =
        copy(selectedAccessibilityFilter = accessibilityFilter)

    override fun describeContents(): Int = 0

    /**
     * Booleans go out as 0/1 ints, each list as its size followed by each enum's name, and the
     * nullable walk speed as a presence flag and then its value: null writes just 0, while 5
     * writes 1 and then 5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showVias) 1 else 0)
        parcel.writeInt(if (showPrices) 1 else 0)
        parcel.writeInt(enabledTransportTypes.size)
        for (type in enabledTransportTypes) {
            parcel.writeString(type.name)
        }
        // The local copy lets the nullable property smart-cast to Int for writeInt.
        val walkSpeed = walkSpeed
        if (walkSpeed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(walkSpeed)
        }
        parcel.writeInt(selectedTransportServiceAttributeFilters.size)
        for (filter in selectedTransportServiceAttributeFilters) {
            parcel.writeString(filter.name)
        }
        parcel.writeString(selectedAccessibilityFilter.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtendedSearchConfig> = DtoParcelCreator2(28) as Parcelable.Creator<ExtendedSearchConfig>
        /**
         * isFiltered treats DEFAULT as unfiltered: an empty transport list counts as no
         * restriction, as does a list holding every ConnectionEnum entry.
         */
        @JvmField
        val DEFAULT = ExtendedSearchConfig(false, false, emptyList(), null, emptyList(), AccessibilityFilter.NO_FILTER)
    }
}

/*
 * Pairs an icon-library attribute with optional accessibility text and parcels both as strings,
 * the attribute by its name, with reading left to the shared creator.
 */
package ch.sbb.mobile.android.vnext.common.connectionlist.items.model

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.cyletec.SwitchingParcelCreator

data class ServiceAttribute(val code: IconLibAttribute, val accessibilityText: String?) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ServiceAttribute> = SwitchingParcelCreator(29) as Parcelable.Creator<ServiceAttribute>

        /**
         * The form with the attribute and its legend label under the names TripLegDto uses.
         */
        operator fun invoke(libAttribute: IconLibAttribute, label: String?): ServiceAttribute = ServiceAttribute(code = libAttribute, accessibilityText = label)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the attribute's name is written, not the object itself, so it travels as a plain
        // string ahead of the text.
        dest.writeString(code.name)
        dest.writeString(accessibilityText)
    }
}

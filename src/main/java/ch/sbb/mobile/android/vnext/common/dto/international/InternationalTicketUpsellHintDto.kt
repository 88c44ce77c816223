/*
 * An upsell hint with accessibility text, a label and an icon type, which can be passed through an
 * Android Parcel.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import com.cyletec.ParcelCreator

@JsonClass(generateAdapter = true)
data class InternationalTicketUpsellHintDto(
    val accessibilityLabel: String,
    val label: String,
    val icon: InternationalTicketUpsellHintType,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes three strings in a fixed order, with icon stored by its constant name, so the reading
     * side must use the same order and the same names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(accessibilityLabel)
        writeString(label)
        writeString(icon.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternationalTicketUpsellHintDto> =
            ParcelCreator(18) as Parcelable.Creator<InternationalTicketUpsellHintDto>
    }
}

package ch.sbb.mobile.android.vnext.common.model

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.SwitchingParcelCreator

/**
 * @property type The infobox icon type of the message, which can be nullable
 * @property title The title of the message, which can be nullable
 * @property summaryText A short summary of the real-time message, which can be nullable
 * @property description A detailed description of the real-time message, which can be nullable
 * @property descriptionAccessibility An accessibility-friendly description of the real-time message, which can be nullable
 * @property displayIcon A boolean value indicating whether an icon should be displayed or not
 * @property realTimeMessageLinks List of links associated with the real-time message
 */
data class RealTimeMessage(
    val type: InfoboxIcon?,
    val title: String?,
    val summaryText: String?,
    val description: String?,
    val descriptionAccessibility: String?,
    val displayIcon: Boolean,
    val realTimeMessageLinks: List<RealTimeMessageLink>,
    val rtType: RealtimeType?
) : Parcelable {

    /**
     * rtType's icon wins whenever rtType is set. type's icon is used only when rtType is null, and
     * the result is null when both are null.
     */
    val iconRes: Int?
        get() = rtType?.iconRes ?: type?.iconRes

    override fun describeContents(): Int = 0

    /**
     * The fields go out in this fixed order, and the CREATOR side must read them in the same
     * order. Each nullable enum is written as a 0/1 flag, followed by its name only when the flag
     * is 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        parcel.writeString(title)
        parcel.writeString(summaryText)
        parcel.writeString(description)
        parcel.writeString(descriptionAccessibility)
        parcel.writeInt(if (displayIcon) 1 else 0)
        // Links are written as a count, then each link inline with no flag. An empty list writes
        // just 0.
        parcel.writeInt(realTimeMessageLinks.size)
        for (link in realTimeMessageLinks) {
            link.writeToParcel(parcel, flags)
        }
        // The absent case writes only the 0 flag and returns, so nothing follows it in the parcel.
        if (rtType == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeString(rtType.name)
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<RealTimeMessage> = SwitchingParcelCreator(9) as Parcelable.Creator<RealTimeMessage>
    }
}

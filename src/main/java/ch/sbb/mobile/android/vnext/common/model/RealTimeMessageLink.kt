package ch.sbb.mobile.android.vnext.common.model

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.SwitchingParcelCreator

/**
 * @property url The URL of the real-time message link
 * @property title The title of the real-time message link
 */
data class RealTimeMessageLink(
    val url: String,
    val title: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Both strings are non-null and carry no presence flag. url must be read back before title.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<RealTimeMessageLink> = SwitchingParcelCreator(10) as Parcelable.Creator<RealTimeMessageLink>
    }
}

/*
 * Pairs a title with a URL and writes both strings to a Parcel, title first; the CREATOR from
 * DtoParcelCreator2 reads them back, so that order is the parcel layout.
 */
package ch.sbb.mobile.android.vnext.common.model

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.DtoParcelCreator2

data class ExternalLink(val title: String, val url: String) : Parcelable {

    /** The link's button label: its title. */
    val label: String
        get() = title

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalLink> = DtoParcelCreator2(29) as Parcelable.Creator<ExternalLink>
    }
}

/*
 * Lets a realtime message record be passed between Android components through a Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order. The urls list has a presence flag and a count in front of it. Each link is
 * written by its own writeToParcel and read back by RealtimeInfoLinkModel.CREATOR. realtimeIcon is
 * declared in the class body, so it is not written to the parcel, is not part of data-class
 * equality, and comes back null after a round trip.
 */
package ch.sbb.mobile.android.vnext.timetable.models

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.Icon

data class RealtimeMeldungModel(
        var type: String?,
        var summaryText: String?,
        var title: String?,
        var text: String?,
        var descriptionAccessibility: String?,
        var sortOrder: Int = 0,
        var urls: List<RealtimeInfoLinkModel>?,
        var isDisplayIcon: Boolean = false
) : Parcelable {

    var realtimeIcon: Icon? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(summaryText)
        out.writeString(title)
        out.writeString(text)
        out.writeString(descriptionAccessibility)
        out.writeInt(sortOrder)
        // A list writes 1, then its size, then each link, while null writes a single 0, so an
        // empty list (1, 0) stays distinct from null.
        urls?.run {
            out.writeInt(1)
            out.writeInt(size)
            forEach { it.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
        out.writeInt(if (isDisplayIcon) 1 else 0)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<RealtimeMeldungModel> = object : Parcelable.Creator<RealtimeMeldungModel> {
            override fun createFromParcel(`in`: Parcel): RealtimeMeldungModel {
                val type = `in`.readString()
                val summaryText = `in`.readString()
                val title = `in`.readString()
                val text = `in`.readString()
                val descriptionAccessibility = `in`.readString()
                val sortOrder = `in`.readInt()
                // A 0 flag restores null; otherwise the count that follows sizes the list and
                // exactly that many links are read, e.g. flag 1 and count 2 read two links.
                val urls = if (`in`.readInt() == 0) null else {
                    val count = `in`.readInt()
                    ArrayList<RealtimeInfoLinkModel>(count)
                        .apply {
                            var i = 0
                            while (i < count) {
                                add(RealtimeInfoLinkModel.CREATOR.createFromParcel(`in`))
                                ++i
                            }
                        }
                }
                // Any nonzero int is read as true, matching the 1 or 0 written for isDisplayIcon.
                val isDisplayIcon = `in`.readInt() != 0
                return RealtimeMeldungModel(type, summaryText, title, text, descriptionAccessibility, sortOrder, urls, isDisplayIcon)
            }

            override fun newArray(size: Int): Array<RealtimeMeldungModel?> {
                return arrayOfNulls<RealtimeMeldungModel>(size)
            }
        }
    }
}

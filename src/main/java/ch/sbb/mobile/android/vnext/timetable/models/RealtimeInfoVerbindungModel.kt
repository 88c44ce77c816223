/*
 * Holds the realtime status shown for a connection and round-trips it through a Parcel. That
 * status covers messages, alternative and platform-change flags, and the actual departure and
 * arrival time and date strings. The icon field stays a raw string. getResolvedIcon turns it into
 * an Icon through IconResolver on first request and keeps the result, so a Context is needed only
 * then. writeToParcel and createFromParcel must keep the same field order, with the two flags
 * stored as ints.
 */
package ch.sbb.mobile.android.vnext.timetable.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.Icon
import ch.sbb.mobile.android.vnext.timetable.utils.IconResolver

data class RealtimeInfoVerbindungModel(
    var icon: String?,
    var detailMsg: String?,
    var detailsMsgAccessibility: String?,
    var cancellationMsg: String?,
    var alternativeMsg: String?,
    var isAlternative: Boolean,
    var isPlatformChange: Boolean,
    var abfahrtIstZeit: String?,
    var abfahrtIstDatum: String?,
    var ankunftIstZeit: String?,
    var ankunftIstDatum: String?
) : Parcelable {

    /**
     * This is the cache for getResolvedIcon. It is not parcelled and, being declared in the body,
     * is not part of the data-class equals or copy.
     */
    private var resolvedIcon: Icon? = null

    fun getResolvedIcon(context: Context): Icon? {
        // Resolution is skipped when icon is null or empty, so the result stays null. If resolve
        // yields null, the cache stays empty and the next call tries again.
        if (resolvedIcon == null && !icon.isNullOrEmpty()) {
            val iconResolver = IconResolver(context)
            resolvedIcon = iconResolver.resolve(icon!!)
        }
        return resolvedIcon
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(icon)
        out.writeString(detailMsg)
        out.writeString(detailsMsgAccessibility)
        out.writeString(cancellationMsg)
        out.writeString(alternativeMsg)
        // Booleans go out as 1 or 0, and createFromParcel treats any non-zero int as true.
        out.writeInt(if (isAlternative) 1 else 0)
        out.writeInt(if (isPlatformChange) 1 else 0)
        out.writeString(abfahrtIstZeit)
        out.writeString(abfahrtIstDatum)
        out.writeString(ankunftIstZeit)
        out.writeString(ankunftIstDatum)
    }

    companion object CREATOR : Parcelable.Creator<RealtimeInfoVerbindungModel> {
        override fun createFromParcel(parcel: Parcel): RealtimeInfoVerbindungModel {
            val icon = parcel.readString()
            val detailMsg = parcel.readString()
            val detailsMsgAccessibility = parcel.readString()
            val cancellationMsg = parcel.readString()
            val alternativeMsg = parcel.readString()
            val isAlternative = 0 != parcel.readInt()
            val isPlatformChange = 0 != parcel.readInt()
            val abfahrtIstZeit = parcel.readString()
            val abfahrtIstDatum = parcel.readString()
            val ankunftIstZeit = parcel.readString()
            val ankunftIstDatum = parcel.readString()

            return RealtimeInfoVerbindungModel(
                icon,
                detailMsg,
                detailsMsgAccessibility,
                cancellationMsg,
                alternativeMsg,
                isAlternative,
                isPlatformChange,
                abfahrtIstZeit,
                abfahrtIstDatum,
                ankunftIstZeit,
                ankunftIstDatum
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<RealtimeInfoVerbindungModel>(size)
    }
}

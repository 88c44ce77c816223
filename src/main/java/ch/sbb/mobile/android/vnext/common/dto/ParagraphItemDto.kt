/*
 * Holds one paragraph item made of a subtitle, a text and an optional ActionDto. A generated Moshi
 * adapter parses it, and it is parceled with a presence marker before the optional action.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionDto
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelableCreator

@JsonClass(generateAdapter = true)
data class ParagraphItemDto(val subtitle: String, val text: String, val action: ActionDto?) : Parcelable {
    companion object {
        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<ParagraphItemDto> = ParcelableCreator(28) as Parcelable.Creator<ParagraphItemDto>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subtitle)
        dest.writeString(text)
        // A non-null action writes 1 followed by its own parcel data, while a null action writes
        // only 0, so the reader must check this int before reading an ActionDto. The let block
        // returns Unit, so the elvis branch runs only when action is null.
        action?.let { source ->
            dest.writeInt(1)
            source.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
}

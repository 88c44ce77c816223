package ch.sbb.mobile.android.vnext.common.dto.timetable

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Textual information associated with different actions which can be performed by the user.
 */
@JsonClass(generateAdapter = true)
data class ActionTextDto(
    /**
     * Textual presentation of the assistance info.
     */
    val text: String?,
    /**
     * Actions associated with the text to be displayed to the user
     */
    val actions: List<ActionDto>,
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts a null text, and readString returns it as null.
        parcel.writeString(text)
        // The count goes first so the reader knows how many actions follow. For example, two
        // actions write the int 2 and then two ActionDto records.
        parcel.writeInt(actions.size)
        for (action in actions) {
            action.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @Suppress("UNUSED")
        @JvmField val CREATOR: Parcelable.Creator<ActionTextDto> =
            object : Parcelable.Creator<ActionTextDto> {
                override fun createFromParcel(parcel: Parcel): ActionTextDto {
                    val text = parcel.readString()
                    // A negative size makes the ArrayList constructor throw
                    // IllegalArgumentException.
                    val size = parcel.readInt()
                    val actions = ArrayList<ActionDto>(size)
                    repeat(size) { actions.add(ActionDto.CREATOR.createFromParcel(parcel)) }
                    return ActionTextDto(text, actions)
                }

                override fun newArray(size: Int): Array<ActionTextDto?> = arrayOfNulls(size)
            }
    }
}

/*
 * Carries one accessibility action and flattens it into a Parcel as three strings, which
 * createFromParcel reads back in the same fixed order.
 */
package ch.sbb.mobile.android.vnext.timetable.models

import android.os.Parcel
import android.os.Parcelable

class AccessibilityActionModel(
    val type: AccessibilityActionType,
    val description: String,
    val action: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by its name, so valueOf fails on reading if that constant is renamed.
        out.writeString(type.name)
        out.writeString(description)
        out.writeString(action)
    }

    companion object CREATOR : Parcelable.Creator<AccessibilityActionModel> {
        override fun createFromParcel(parcel: Parcel) = AccessibilityActionModel(
            type = AccessibilityActionType.valueOf(parcel.readString()!!),
            description = parcel.readString()!!,
            action = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<AccessibilityActionModel>(size)
    }
}

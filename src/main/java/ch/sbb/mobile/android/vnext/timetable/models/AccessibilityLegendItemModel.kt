/*
 * Holds one accessibility legend entry and moves the whole entry through a Parcel: an
 * AccessibilityIcon code, its description and the actions attached to it. writeToParcel writes the
 * action count before the actions, so createFromParcel knows how many nested
 * AccessibilityActionModel records to read back. With two actions, the Parcel holds the code name,
 * the description, the int 2 and then two three-string records.
 */
package ch.sbb.mobile.android.vnext.timetable.models

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.Icon
import ch.sbb.mobile.android.vnext.timetable.AccessibilityIcon

class AccessibilityLegendItemModel(
    val code: AccessibilityIcon,
    val description: String,
    val actions: List<AccessibilityActionModel>
) : Parcelable {

    /**
     * Derived from code at construction and never parcelled, so it is rebuilt whenever an instance
     * is recreated from a Parcel.
     */
    val icon: Icon = Icon(code.icon, 0)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code.name)
        out.writeString(description)
        out.writeInt(actions.size)
        actions.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<AccessibilityLegendItemModel> {
        override fun createFromParcel(parcel: Parcel): AccessibilityLegendItemModel {
            val code = AccessibilityIcon.valueOf(parcel.readString()!!)
            val description = parcel.readString()!!
            val actionCount = parcel.readInt()
            val actions = ArrayList<AccessibilityActionModel>(actionCount)

            for (i in 0 until actionCount) {
                actions.add(AccessibilityActionModel.CREATOR.createFromParcel(parcel))
            }

            return AccessibilityLegendItemModel(code, description, actions)
        }

        override fun newArray(size: Int): Array<AccessibilityLegendItemModel?> =
            arrayOfNulls(size)
    }
}

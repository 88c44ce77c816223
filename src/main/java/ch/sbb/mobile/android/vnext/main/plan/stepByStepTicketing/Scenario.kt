/*
 * Parcelable enum of the two scenarios; each constant is written as its name and read back through
 * CREATOR.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.SwitchingParcelCreator

enum class Scenario : Parcelable {
    TIMETABLE,
    EXPLORE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the name rather than the ordinal means reordering the constants leaves parcels
        // unchanged, while renaming one changes them.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Scenario> = SwitchingParcelCreator(23) as Parcelable.Creator<Scenario>
    }
}

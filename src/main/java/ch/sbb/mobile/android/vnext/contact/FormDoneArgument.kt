/*
 * Carries the resource ids, tracking page and flags a form-completion screen needs, so they can be
 * passed in a Parcel.
 */
package ch.sbb.mobile.android.vnext.contact

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.tracking.TrackingPage

data class FormDoneArgument(
    val toolbarTitleRes: Int,
    val dialogTitleRes: Int,
    val dialogTextRes: Int,
    val buttonTextRes: Int,
    val event: TrackingPage,
    val shouldGoToStartScreen: Boolean = false,
    val financeApprovalStringForTests: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the constructor argument order read in createFromParcel; adding
     * or reordering a field means changing both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(toolbarTitleRes)
        out.writeInt(dialogTitleRes)
        out.writeInt(dialogTextRes)
        out.writeInt(buttonTextRes)
        out.writeParcelable(event, flags)
        // The Boolean is written as 1 or 0 and read back as true for any non-zero value.
        out.writeInt(if (shouldGoToStartScreen) 1 else 0)
        out.writeString(financeApprovalStringForTests)
    }

    companion object CREATOR : Parcelable.Creator<FormDoneArgument> {
        /**
         * readParcelable resolves TrackingPage through this class's classloader; the !! makes the
         * restore fail if no event was stored.
         */
        override fun createFromParcel(parcel: Parcel) =
            FormDoneArgument(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable(FormDoneArgument::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<FormDoneArgument>(size)
    }
}

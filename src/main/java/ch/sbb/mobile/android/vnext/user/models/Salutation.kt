/*
 * Lists three salutations, each pairing the string the backend uses with a displayable string
 * resource. Values are parcelled by constant name and parsed leniently from either form.
 */
package ch.sbb.mobile.android.vnext.user.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.ui.dialog.list.UiStringHolder
import ch.sbb.mobile.android.vnext.sbbresources.R

enum class Salutation(val backendString: String, val stringResId: Int) : UiStringHolder {

    MALE("male", R.string.registration_hint_mr),
    FEMALE("female", R.string.registration_hint_mrs),
    NEUTRAL("neutral", R.string.neutral_salutation);

    override fun getString(context: Context) = context.getString(stringResId)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant name is written, so the CREATOR must read it back with valueOf. A
        // parcel holding a name that no constant has makes valueOf throw.
        dest.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Salutation> = object : Parcelable.Creator<Salutation> {
            override fun createFromParcel(source: Parcel): Salutation {
                // A missing string fails at !!, and an unknown name makes valueOf throw
                // IllegalArgumentException.
                return Salutation.valueOf(source.readString()!!)
            }

            override fun newArray(size: Int): Array<Salutation?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromValue(value: String?): Salutation {
            for (salutation in values()) {
                if (salutation.toString() == value || salutation.backendString == value) {
                    return salutation
                }
            }
            return NEUTRAL
        }

        @JvmStatic
        fun getGendersAsStrings(context: Context): List<String> {
            val list = mutableListOf<String>()
            var i = 0
            val max = values().size
            while (i < max) {
                val result = context.getString(values()[i].stringResId)
                list.add(result)
                i++
            }
            return list
        }
    }
}

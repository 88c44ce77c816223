/*
 * Identifies a chosen ticket by up to three nested keys (group, option and variant), where a
 * deeper key counts only when the keys above it are set. getSpecifiedDepth and getMatchLevel both
 * stop counting at the first unset or differing key.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer

import android.os.Parcel
import android.os.Parcelable

class TicketSelection(val groupKey: String? = null,
                      val optionKey: String? = null,
                      val variantKey: String? = null) : Parcelable {
    /**
     * Counts leading non-null keys: (g, null, v) gives 1, because the missing optionKey ends the
     * count even though variantKey is set.
     */
    fun getSpecifiedDepth(): Int = when {
        groupKey == null -> 0
        optionKey == null -> 1
        variantKey == null -> 2
        else -> 3
    }

    /**
     * Counts matching non-null keys from the top, and two nulls never match. For (g1, o1, v1)
     * against (g1, o1, v2) the result is 2; against (g2, o1, v1) it is 0.
     */
    fun getMatchLevel(other: TicketSelection) = if (groupKey == other.groupKey && groupKey != null) {
        if (optionKey == other.optionKey && optionKey != null) {
            if (variantKey == other.variantKey && variantKey != null) 3 else 2
        } else 1
    } else 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketSelection) return false
        if (groupKey != other.groupKey) return false
        if (optionKey != other.optionKey) return false
        return variantKey == other.variantKey
    }

    override fun hashCode(): Int {
        var result = groupKey?.hashCode() ?: 0
        result = 31 * result + (optionKey?.hashCode() ?: 0)
        result = 31 * result + (variantKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TicketSelection(groupKey=$groupKey, optionKey=$optionKey, variantKey=$variantKey)"
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupKey)
        parcel.writeString(optionKey)
        parcel.writeString(variantKey)
    }

    companion object {
        /**
         * Shared selection with every key null, so its depth is 0.
         */
        val EMPTY = TicketSelection()

        @JvmField
        val CREATOR: Parcelable.Creator<TicketSelection> = object : Parcelable.Creator<TicketSelection> {
            override fun createFromParcel(parcel: Parcel): TicketSelection =
                TicketSelection(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<TicketSelection?> = arrayOfNulls(size)
        }
        /**
         * Declared inside the companion, so callers need it in scope; it copies groupKey and
         * optionKey and replaces only the variant.
         */
        fun TicketSelection.withVariantKey(variantKey: String?) = TicketSelection(groupKey, optionKey, variantKey)
    }
}

/*
 * Holds a billing account: owner info, an insolvency flag, its name and its tags. The JSON keys
 * are given by field annotations, and the interface getters return the fields directly.
 * `writeToParcel` and `CREATOR` must stay in step: the reader takes values in exactly the order
 * and shape the writer puts them in.
 */
package com.zalririx.sdk.api.domains.user.payment

import android.os.Parcel
import android.os.Parcelable
import com.zalririx.sdk.api.domains.Tag

internal data class BillingAccountRest(
    @serialization.JsonKey("ownerInfo") val ownerInfo: OwnerInfo?,
    @serialization.JsonKey("insolvent") val insolvent: Boolean,
    @serialization.JsonKey("name") val name: BillingAccountName,
    @serialization.JsonKey("tags") val tags: Set<Tag>
) : BillingAccount {

    override fun insolvent() = insolvent
    override fun name() = name
    override fun ownerInfo() = ownerInfo
    override fun tags() = tags

    /**
     * Writes in the order owner info, flag, name, tag count, then the tags; reordering here
     * without the same change in `createFromParcel` shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(ownerInfo, flags)
        // Stores the Boolean as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (insolvent) 1 else 0)
        parcel.writeParcelable(name, flags)
        // Writes the count first so the reader knows how many tags follow; for an empty set it
        // writes 0 and no tags.
        parcel.writeInt(tags.size)
        tags.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BillingAccountRest> {
            override fun createFromParcel(parcel: Parcel) = BillingAccountRest(
                parcel.readParcelable(BillingAccountRest::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readParcelable(BillingAccountRest::class.java.classLoader),
                parcel.readInt().let { size ->
                    LinkedHashSet<Tag>(size).apply {
                        // Reads exactly `size` tags into a LinkedHashSet sized up front, so they
                        // keep the order they were written in.
                        repeat(size) {
                            add(parcel.readParcelable(BillingAccountRest::class.java.classLoader))
                        }
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<BillingAccountRest>(size)
        }
    }
}

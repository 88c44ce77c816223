package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.SwitchingParcelCreator

/**
 * The Refund information.
 *
 * @param refundOfferId The Id of the refund offer.
 * @param allowed Whether the refund is allowed.
 */
@JsonClass(generateAdapter = true)
data class RefundEsavDto(
    val refundOfferId: String?,
    val allowed: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Parcel layout: the nullable offer id, then allowed as 1 or 0. The creator must read them
     * back in this order.
     */
    override fun writeToParcel(target: Parcel, flags: Int) {
        target.writeString(refundOfferId)
        target.writeInt(if (allowed) 1 else 0)
    }

    companion object {
        @Suppress("unused", "UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RefundEsavDto> =
            SwitchingParcelCreator(11) as Parcelable.Creator<RefundEsavDto>
    }
}

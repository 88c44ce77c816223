package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseConfirmationDto
import com.cyletec.SwitchingParcelCreator

/**
 * Outcome of a completed checkout: the dossier, the payment transaction, the confirmation shown
 * next, and the ids of the bought tickets with any warnings.
 */
class PurchaseResultData(
    @JvmField val dossierId: String?,
    @JvmField val transactionId: String?,
    @JvmField val confirmation: PurchaseConfirmationDto?,
    @JvmField val ticketIds: List<String>?,
    @JvmField val warnings: List<String>?,
) : Parcelable {
    override fun describeContents(): Int = 0

    // Two strings, the confirmation, then the two string lists; SwitchingParcelCreator(6) reads
    // the same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dossierId)
        parcel.writeString(transactionId)
        parcel.writeParcelable(confirmation, flags)
        parcel.writeStringList(ticketIds)
        parcel.writeStringList(warnings)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<PurchaseResultData> =
            SwitchingParcelCreator(6) as Parcelable.Creator<PurchaseResultData>
    }
}

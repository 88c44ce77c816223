/*
 * One day's invoice summary with optional amount and currency, mapped from JSON and written field
 * by field into an Android Parcel.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelCreator
import java.time.LocalDate

@JsonClass(generateAdapter = true)
internal data class InvoiceSummaryDto(
    val day: LocalDate,
    val totalAmount: PriceBigDecimal?,
    val currency: String?,
    val paymentStatus: PaymentStatus
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The reading side must take these four values back in this order; paymentStatus travels as
    // its name string, so the reader must map that name back.
    dest.writeSerializable(day)
    dest.writeParcelable(totalAmount, flags)
    dest.writeString(currency)
    dest.writeString(paymentStatus.name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<InvoiceSummaryDto> = ParcelCreator(21) as Parcelable.Creator<InvoiceSummaryDto>
  }
}

package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Details of a contract.
 * @param contractId id of the contract
 * @param name name of the contract
 * @param invoiceOffices invoice offices of the contract
 * @param b2bPaymentMethods B2B payment methods of the contract
 */
@JsonClass(generateAdapter = true)
class ContractDetailDto(
  val contractId: String,
  val name: String,
  val invoiceOffices: List<InvoiceOfficeDto>?,
  val b2bPaymentMethods: List<PaymentMethodDto.StandardPaymentMethodDto>?
): Parcelable {

  /**
   * Reads must follow the exact order of writeToParcel.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString() ?: "",
      parcel.readString() ?: "",
    if (parcel.readInt() == 0) null else List(parcel.readInt()) { InvoiceOfficeDto.CREATOR.createFromParcel(parcel) },
    if (parcel.readInt() == 0) null else List(parcel.readInt()) { PaymentMethodDto.StandardPaymentMethodDto.CREATOR.createFromParcel(parcel) }
  )

  /**
   * An empty list writes flag 1 and size 0, so it comes back empty, not null.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(contractId)
    parcel.writeString(name)
    // each list: presence flag, then size and items when present
    val invoiceOffices = this.invoiceOffices
    if (invoiceOffices == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(invoiceOffices.size)
      // Items are written inline after the size, and createFromParcel reads them back in the same
      // order.
      for (office in invoiceOffices) office.writeToParcel(parcel, flags)
    }
    val b2bPaymentMethods = this.b2bPaymentMethods
    if (b2bPaymentMethods == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(b2bPaymentMethods.size)
      for (method in b2bPaymentMethods) method.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ContractDetailDto> {
    override fun createFromParcel(parcel: Parcel) = ContractDetailDto(parcel)

    override fun newArray(size: Int) = arrayOfNulls<ContractDetailDto?>(size)
  }
}

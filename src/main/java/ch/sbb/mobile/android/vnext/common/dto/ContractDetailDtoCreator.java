/*
 * Rebuilds a ContractDetailDto from a Parcel: id and name strings, then two lists that may each be
 * absent. The first holds invoice offices and the second holds standard payment methods.
 */
package ch.sbb.mobile.android.vnext.common.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelLists;

import java.util.ArrayList;

public final class ContractDetailDtoCreator implements Parcelable.Creator<ContractDetailDto> {
  @Override
  public ContractDetailDto createFromParcel(final Parcel parcel) {
    final String contractId = parcel.readString();
    final String contractName = parcel.readString();
    ArrayList invoiceOffices = null;
    // A non-zero flag int means a count and that many items follow. A zero flag leaves
    // invoiceOffices null, which the DTO receives as different from an empty list.
    if (parcel.readInt() != 0) {
      final int invoiceOfficeCount = parcel.readInt();
      invoiceOffices = new ArrayList(invoiceOfficeCount);
      // addFromParcel appends one item read from the parcel and returns the next index
      for (int n8 = 0; n8 != invoiceOfficeCount; n8 = ParcelLists.addFromParcel(InvoiceOfficeDto.CREATOR, parcel, invoiceOffices, n8, 1)) {}
    }
    ArrayList b2bPaymentMethods = null;
    // The payment methods use the same flag, count and items layout. They are read only after the
    // invoice offices are fully consumed, so the writer must keep this order or every later read
    // is misaligned.
    if (parcel.readInt() != 0) {
      final int paymentMethodCount = parcel.readInt();
      b2bPaymentMethods = new ArrayList(paymentMethodCount);
      for (int n9 = 0; n9 != paymentMethodCount; n9 = ParcelLists.addFromParcel(PaymentMethodDto.StandardPaymentMethodDto.CREATOR, parcel, b2bPaymentMethods, n9, 1)) {}
    }
    return new ContractDetailDto(contractId, contractName, invoiceOffices, b2bPaymentMethods);
  }

  @Override
  public ContractDetailDto[] newArray(final int size) {
    return new ContractDetailDto[size];
  }
}

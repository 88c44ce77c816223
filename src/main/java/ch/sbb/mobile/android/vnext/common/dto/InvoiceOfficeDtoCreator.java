/*
 * Rebuilds an InvoiceOfficeDto from a Parcel: id and name strings, a counted list of
 * CostCenterDto, a PaymentType name and an optional standard payment method.
 */
package ch.sbb.mobile.android.vnext.common.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelLists;

import java.util.ArrayList;

public final class InvoiceOfficeDtoCreator implements Parcelable.Creator<InvoiceOfficeDto> {
  @Override
  public InvoiceOfficeDto createFromParcel(final Parcel parcel) {
    final String invoiceOfficeId = parcel.readString();
    final String invoiceOfficeName = parcel.readString();
    final int costCenterCount = parcel.readInt();
    // The list is presized to the count and filled until the returned index equals it. A count of
    // 0 gives an empty list.
    final ArrayList costCenters = new ArrayList(costCenterCount);
    // addFromParcel appends one item read from the parcel and returns the next index
    for (int n4 = 0; n4 != costCenterCount; n4 = ParcelLists.addFromParcel(CostCenterDto.CREATOR, parcel, costCenters, n4, 1)) {}
    // The payment type is stored by enum name, and valueOf throws if the name matches no constant.
    final InvoiceOfficeDto.PaymentType paymentMethods = InvoiceOfficeDto.PaymentType.valueOf(parcel.readString());
    // A zero flag means no standard payment method was written, so null is passed on. Otherwise
    // its fields follow at once.
    final PaymentMethodDto.StandardPaymentMethodDto standardPaymentMethods = (parcel.readInt() == 0 ? null : PaymentMethodDto.StandardPaymentMethodDto.CREATOR.createFromParcel(parcel));
    return new InvoiceOfficeDto(invoiceOfficeId, invoiceOfficeName, costCenters, paymentMethods, standardPaymentMethods);
  }

  @Override
  public InvoiceOfficeDto[] newArray(final int size) {
    return new InvoiceOfficeDto[size];
  }
}

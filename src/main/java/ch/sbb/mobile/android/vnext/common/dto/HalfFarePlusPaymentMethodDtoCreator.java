/*
 * Rebuilds a HalfFarePlusPaymentMethodDto from a Parcel: three strings, a counted list of
 * StatusMessageDto, a contract id and a trailing boolean flag.
 */
package ch.sbb.mobile.android.vnext.common.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelLists;

import java.util.ArrayList;

public final class HalfFarePlusPaymentMethodDtoCreator implements Parcelable.Creator<PaymentMethodDto.HalfFarePlusPaymentMethodDto> {
  @Override
  public PaymentMethodDto.HalfFarePlusPaymentMethodDto createFromParcel(final Parcel parcel) {
    final String identifier = parcel.readString();
    final String mainLine = parcel.readString();
    final String subLine = parcel.readString();
    final int statusMessageCount = parcel.readInt();
    // The presized list is filled by the loop until the index equals the count. A count of 0 reads
    // no items, and a negative count throws in the ArrayList constructor.
    final ArrayList statusMessages = new ArrayList(statusMessageCount);
    // addFromParcel appends one item read from the parcel and returns the next index
    for (int n5 = 0; n5 != statusMessageCount; n5 = ParcelLists.addFromParcel(StatusMessageDto.CREATOR, parcel, statusMessages, n5, 1)) {}
    // The contract id follows the status messages in the parcel, although the constructor takes it
    // before them. The separate statements keep the reads in stream order.
    final String contractId = parcel.readString();
    // The last int becomes true for any non-zero value and false only for 0.
    return new PaymentMethodDto.HalfFarePlusPaymentMethodDto(identifier, mainLine, subLine, contractId, statusMessages, parcel.readInt() != 0);
  }

  @Override
  public PaymentMethodDto.HalfFarePlusPaymentMethodDto[] newArray(final int size) {
    return new PaymentMethodDto.HalfFarePlusPaymentMethodDto[size];
  }
}

/*
 * Rebuilds a StandardPaymentMethodDto from a Parcel: three strings, a counted list of
 * StatusMessageDto, a PaymentMethodType name, a custom description and a trailing boolean flag.
 */
package ch.sbb.mobile.android.vnext.common.dto;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;

import com.cyletec.ParcelLists;

import java.util.ArrayList;

public final class StandardPaymentMethodDtoCreator implements Parcelable.Creator<PaymentMethodDto.StandardPaymentMethodDto> {
  @Override
  public PaymentMethodDto.StandardPaymentMethodDto createFromParcel(final Parcel parcel) {
    final String identifier = parcel.readString();
    final String mainLine = parcel.readString();
    final String subLine = parcel.readString();
    final int statusMessageCount = parcel.readInt();
    // The list is presized to the count and filled until the returned index equals it. A count of
    // 0 reads no items, and a negative count throws in the ArrayList constructor.
    final ArrayList statusMessages = new ArrayList(statusMessageCount);
    // addFromParcel appends one item read from the parcel and returns the next index
    for (int n5 = 0; n5 != statusMessageCount; n5 = ParcelLists.addFromParcel(StatusMessageDto.CREATOR, parcel, statusMessages, n5, 1)) {}
    // The type is stored by enum name, and valueOf throws if the name matches no PaymentMethodType
    // constant.
    final PaymentMethodType paymentMethodType = PaymentMethodType.valueOf(parcel.readString());
    final String customDescription = parcel.readString();
    // The last int becomes true for any non-zero value and false only for 0.
    return new PaymentMethodDto.StandardPaymentMethodDto(identifier, mainLine, subLine, statusMessages, paymentMethodType, customDescription, parcel.readInt() != 0);
  }

  @Override
  public PaymentMethodDto.StandardPaymentMethodDto[] newArray(final int size) {
    return new PaymentMethodDto.StandardPaymentMethodDto[size];
  }
}

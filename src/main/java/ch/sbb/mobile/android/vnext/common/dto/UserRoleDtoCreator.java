/*
 * Rebuilds a UserRoleDto from a Parcel: id and organization strings, a counted list of standard
 * payment methods, a counted list of ContractDto and a closing registration info block.
 */
package ch.sbb.mobile.android.vnext.common.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelLists;

import java.util.ArrayList;

public final class UserRoleDtoCreator implements Parcelable.Creator<UserRoleDto> {
  @Override
  public UserRoleDto createFromParcel(final Parcel parcel) {
    final String userRoleId = parcel.readString();
    final String organizationName = parcel.readString();
    final int paymentMethodCount = parcel.readInt();
    // Each list is presized to its count and filled until the returned index equals it. A count of
    // 0 gives an empty list.
    final ArrayList b2bPaymentMethods = new ArrayList(paymentMethodCount);
    // addFromParcel appends one item read from the parcel and returns the next index
    for (int n4 = 0; n4 != paymentMethodCount; n4 = ParcelLists.addFromParcel(PaymentMethodDto.StandardPaymentMethodDto.CREATOR, parcel, b2bPaymentMethods, n4, 1)) {}
    final int contractCount = parcel.readInt();
    // Contracts are read only after all payment methods are consumed, so the writer must keep this
    // order.
    final ArrayList contracts = new ArrayList(contractCount);
    for (int n5 = 0; n5 != contractCount; n5 = ParcelLists.addFromParcel(ContractDto.CREATOR, parcel, contracts, n5, 1)) {}
    // The registration info has no presence flag and is read last, so it must follow the
    // contracts.
    return new UserRoleDto(userRoleId, organizationName, b2bPaymentMethods, contracts, PaymentMethodRegistrationInfoDto.CREATOR.createFromParcel(parcel));
  }

  @Override
  public UserRoleDto[] newArray(final int size) {
    return new UserRoleDto[size];
  }
}

/*
 * Rebuilds a PaymentMethodsDto from a Parcel. The parcel holds three counted lists of payment
 * methods (standard, half-fare-plus and voucher), then a registration info block, then a counted
 * list of user roles. Each list is a count followed by that many items, parsed by the matching
 * CREATOR.
 */
package ch.sbb.mobile.android.vnext.common.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelLists;

import java.util.ArrayList;

public final class PaymentMethodsDtoCreator implements Parcelable.Creator<PaymentMethodsDto> {
  @Override
  public PaymentMethodsDto createFromParcel(final Parcel parcel) {
    final int defaultCount = parcel.readInt();
    // This list and the ones after it start at size 0 and grow one item per loop step until the
    // index equals the count read.
    final ArrayList defaultIfNoUserRole = new ArrayList(defaultCount);
    // addFromParcel appends one item read from the parcel and returns the next index
    for (int n4 = 0; n4 != defaultCount; n4 = ParcelLists.addFromParcel(PaymentMethodDto.StandardPaymentMethodDto.CREATOR, parcel, defaultIfNoUserRole, n4, 1)) {}
    // Each count is read only after the previous list is fully consumed. Reordering these blocks
    // would misalign every later read.
    final int halfFarePlusCount = parcel.readInt();
    final ArrayList halfFarePlus = new ArrayList(halfFarePlusCount);
    for (int n5 = 0; n5 != halfFarePlusCount; n5 = ParcelLists.addFromParcel(PaymentMethodDto.HalfFarePlusPaymentMethodDto.CREATOR, parcel, halfFarePlus, n5, 1)) {}
    final int voucherCount = parcel.readInt();
    final ArrayList vouchers = new ArrayList(voucherCount);
    for (int n6 = 0; n6 != voucherCount; n6 = ParcelLists.addFromParcel(PaymentMethodDto.VoucherPaymentMethodDto.CREATOR, parcel, vouchers, n6, 1)) {}
    // The registration info has no presence flag, so it must be present between the vouchers and
    // the user roles and is read unconditionally.
    final PaymentMethodRegistrationInfoDto registrationInfo = PaymentMethodRegistrationInfoDto.CREATOR.createFromParcel(parcel);
    final int userRoleCount = parcel.readInt();
    final ArrayList userRoles = new ArrayList(userRoleCount);
    for (int n7 = 0; n7 != userRoleCount; n7 = ParcelLists.addFromParcel(UserRoleDto.CREATOR, parcel, userRoles, n7, 1)) {}
    // With counts 2, 0, 1 and 0, the parser reads two standard methods, one voucher, the
    // registration info and no user roles.
    return new PaymentMethodsDto(defaultIfNoUserRole, halfFarePlus, vouchers, registrationInfo, userRoles);
  }

  @Override
  public PaymentMethodsDto[] newArray(final int size) {
    return new PaymentMethodsDto[size];
  }
}

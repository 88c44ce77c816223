/*
 * Rebuilds a LocationCouponRequestDto from a Parcel: two strings, a B2BDataDto that may be absent,
 * then a final string.
 */
package ch.sbb.mobile.android.vnext.common.dto;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto;

public final class LocationCouponRequestDtoCreator implements Parcelable.Creator<CouponRequestDto.PurchaseBasedCouponRequestDto.LocationCouponRequestDto> {
  @Override
  public CouponRequestDto.PurchaseBasedCouponRequestDto.LocationCouponRequestDto createFromParcel(final Parcel parcel) {
    // A zero flag before the B2B data means null, and none of its fields are read. Arguments are
    // evaluated left to right, so the read order matches the constructor order.
    return new CouponRequestDto.PurchaseBasedCouponRequestDto.LocationCouponRequestDto(parcel.readString(), parcel.readString(), (parcel.readInt() == 0 ? null : B2BDataDto.CREATOR.createFromParcel(parcel)), parcel.readString());
  }

  @Override
  public CouponRequestDto.PurchaseBasedCouponRequestDto.LocationCouponRequestDto[] newArray(final int size) {
    return new CouponRequestDto.PurchaseBasedCouponRequestDto.LocationCouponRequestDto[size];
  }
}

/*
 * Rebuilds a ValidityCouponRequestDto from a Parcel holding a single string. newArray returns an
 * array of the given size filled with null.
 */
package ch.sbb.mobile.android.vnext.common.dto;

import android.os.Parcel;
import android.os.Parcelable;

public final class ValidityCouponRequestDtoCreator implements Parcelable.Creator<CouponRequestDto.ValidityCouponRequestDto> {
  @Override
  public CouponRequestDto.ValidityCouponRequestDto createFromParcel(final Parcel parcel) {
    return new CouponRequestDto.ValidityCouponRequestDto(parcel.readString());
  }

  @Override
  public CouponRequestDto.ValidityCouponRequestDto[] newArray(final int size) {
    return new CouponRequestDto.ValidityCouponRequestDto[size];
  }
}

/*
 * Rebuilds a ProductCouponRequestDto from a Parcel: two strings, a B2BDataDto that may be absent,
 * an int, then a final string.
 */
package ch.sbb.mobile.android.vnext.common.dto;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto;

public final class ProductCouponRequestDtoCreator implements Parcelable.Creator<CouponRequestDto.PurchaseBasedCouponRequestDto.ProductCouponRequestDto> {
  @Override
  public CouponRequestDto.PurchaseBasedCouponRequestDto.ProductCouponRequestDto createFromParcel(final Parcel parcel) {
    // A zero flag before the B2B data means null, and none of its fields are read. The int that
    // follows it is read before the last string, in argument order.
    return new CouponRequestDto.PurchaseBasedCouponRequestDto.ProductCouponRequestDto(parcel.readString(), parcel.readString(), (parcel.readInt() == 0 ? null : B2BDataDto.CREATOR.createFromParcel(parcel)), parcel.readInt(), parcel.readString());
  }

  @Override
  public CouponRequestDto.PurchaseBasedCouponRequestDto.ProductCouponRequestDto[] newArray(final int size) {
    return new CouponRequestDto.PurchaseBasedCouponRequestDto.ProductCouponRequestDto[size];
  }
}

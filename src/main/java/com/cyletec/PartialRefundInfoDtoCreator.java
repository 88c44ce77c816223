package com.cyletec;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.PartialRefundInfoDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;

/**
 * Written from its caller: reads a PartialRefundInfoDto in the order its writeToParcel writes it.
 */
public final class PartialRefundInfoDtoCreator implements Parcelable.Creator<PartialRefundInfoDto> {
  @Override
  public PartialRefundInfoDto createFromParcel(final Parcel parcel) {
    final String subtitle = parcel.readString();
    return new PartialRefundInfoDto(subtitle, PriceDto.PriceAmountDto.CREATOR.createFromParcel(parcel));
  }

  @Override
  public PartialRefundInfoDto[] newArray(final int size) {
    return new PartialRefundInfoDto[size];
  }
}

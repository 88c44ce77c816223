package com.cyletec;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.RefundEsavDto;
import ch.sbb.mobile.android.vnext.common.dto.RefundItemDto;
import ch.sbb.mobile.android.vnext.common.dto.RefundOptionsDto;
import ch.sbb.mobile.android.vnext.common.dto.RefundReasonDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;

import java.util.ArrayList;

/**
 * Written from its caller: reads a RefundOptionsDto in the order its writeToParcel writes it.
 */
public final class RefundOptionsDtoCreator implements Parcelable.Creator<RefundOptionsDto> {
  @Override
  public RefundOptionsDto createFromParcel(final Parcel parcel) {
    final String title = parcel.readString();
    final PaymentMethodType usedPaymentMethodType = parcel.readInt() != 0 ? PaymentMethodType.valueOf(parcel.readString()) : null;
    final String paymentMethodMainLine = parcel.readString();
    ArrayList<RefundItemDto> refundItems = null;
    if (parcel.readInt() != 0) {
      final int count = parcel.readInt();
      refundItems = new ArrayList<>(count);
      for (int i = 0; i != count; i++) {
        refundItems.add(RefundItemDto.CREATOR.createFromParcel(parcel));
      }
    }
    final PriceDto.PriceAmountDto totalRefundAmount = PriceDto.PriceAmountDto.CREATOR.createFromParcel(parcel);
    final RefundEsavDto esav = RefundEsavDto.CREATOR.createFromParcel(parcel);
    ArrayList<RefundReasonDto> reasons = null;
    if (parcel.readInt() != 0) {
      final int count = parcel.readInt();
      reasons = new ArrayList<>(count);
      for (int i = 0; i != count; i++) {
        reasons.add(RefundReasonDto.CREATOR.createFromParcel(parcel));
      }
    }
    final String headerAccessibility = parcel.readString();
    final String totalRefundAmountAccessibility = parcel.readString();
    return new RefundOptionsDto(title, usedPaymentMethodType, paymentMethodMainLine, refundItems, totalRefundAmount, esav,
        reasons, headerAccessibility, totalRefundAmountAccessibility);
  }

  @Override
  public RefundOptionsDto[] newArray(final int size) {
    return new RefundOptionsDto[size];
  }
}

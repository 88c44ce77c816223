/*
 * Rebuilds a PriceDto.PriceAmountDto from a Parcel. PriceBigDecimal.CREATOR consumes its own
 * fields first and one string is read after it, so the writer must emit them in that order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal;

public final class PriceAmountDtoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new PriceDto.PriceAmountDto(PriceBigDecimal.CREATOR.createFromParcel(in), in.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new PriceDto.PriceAmountDto[size];
   }
}

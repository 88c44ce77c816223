/*
 * Rebuilds a PriceDto.CustomTextDto from a Parcel by reading a string, then a PriceBigDecimal
 * through its own CREATOR, then another string, in exactly that order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal;

public final class CustomTextDtoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new PriceDto.CustomTextDto(in.readString(), PriceBigDecimal.CREATOR.createFromParcel(in), in.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new PriceDto.CustomTextDto[size];
   }
}

/*
 * Rebuilds a PriceModel.CustomText from a Parcel as a PriceBigDecimal amount followed by two
 * strings.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal;

public final class CustomTextCreator implements Parcelable.Creator<PriceModel.CustomText> {
    @Override
    public final PriceModel.CustomText createFromParcel(Parcel source) {
        PriceBigDecimal amount = PriceBigDecimal.CREATOR.createFromParcel(source);
        String text = source.readString();
        String currency = source.readString();
        // Fields are read as amount, text, currency, but the constructor takes text before amount,
        // so read order and argument order must be changed separately.
        return new PriceModel.CustomText(text, amount, currency);
    }

    @Override
    public final PriceModel.CustomText[] newArray(int size) {
        return new PriceModel.CustomText[size];
    }
}

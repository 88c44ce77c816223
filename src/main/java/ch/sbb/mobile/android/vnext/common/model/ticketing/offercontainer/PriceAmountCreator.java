/*
 * Rebuilds a PriceModel.PriceAmount from a Parcel as a PriceBigDecimal amount followed by one
 * string.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal;

public final class PriceAmountCreator implements Parcelable.Creator<PriceModel.PriceAmount> {
    @Override
    public final PriceModel.PriceAmount createFromParcel(Parcel source) {
        // Java evaluates arguments left to right, so the amount is read before the string, which
        // matches the order the parcel is read in.
        return new PriceModel.PriceAmount(PriceBigDecimal.CREATOR.createFromParcel(source), source.readString());
    }

    @Override
    public final PriceModel.PriceAmount[] newArray(int size) {
        return new PriceModel.PriceAmount[size];
    }
}

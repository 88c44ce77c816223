/*
 * Represents the enabled variant of a price state: the amount, its currency, whether a default
 * payment method exists, and a display string fixed at construction. equals and hashCode compare
 * the amount, currency and flag but leave out the display string, because it is derived from the
 * first two; toString also omits it.
 */
package com.cyletec;

import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal;
import kotlin.jvm.internal.Intrinsics;

public final class EnabledPrice extends PriceState {
    public final String currency;
    public final String displayText;
    public final boolean hasDefaultPaymentMethod;
    public final PriceBigDecimal price;

    static {
        // Touches PriceBigDecimal.CREATOR so that class is initialized together with this one.
        Parcelable.Creator<PriceBigDecimal> creator = PriceBigDecimal.CREATOR;
    }

    public EnabledPrice(PriceBigDecimal priceBigDecimal, String str, boolean z) {
        super();
        this.price = priceBigDecimal;
        this.currency = str;
        this.hasDefaultPaymentMethod = z;
        // Computed once here, so the text always reflects the price and currency given to the
        // constructor: the currency, a single space, then the formatted amount.
        this.displayText = StringFormatting.concat(str, " ", MoneyFormatter.format(priceBigDecimal));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EnabledPrice) {
                EnabledPrice enabledPrice = (EnabledPrice) obj;
                if (Intrinsics.areEqual(this.price, enabledPrice.price) && Intrinsics.areEqual(this.currency, enabledPrice.currency) && this.hasDefaultPaymentMethod == enabledPrice.hasDefaultPaymentMethod) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.price.hashCode();
        int hashCodeFromString = HashHelpers.hashCodeFromString(hashCode * 31, 31, this.currency) + Boolean.hashCode(this.hasDefaultPaymentMethod);
        return hashCodeFromString;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("Enabled(price=").append(this.price).append(", currency=").append(this.currency).append(", hasDefaultPaymentMethod=");
        String append2 = StringFormatting.appendBoolean(append, this.hasDefaultPaymentMethod, ")");
        return append2;
    }
}

/*
 * Immutable list item describing a pending payment: the chosen B2C payment method, how many
 * payment methods exist, the amount and two display flags. Its spec is always PAYMENT_PENDING and
 * its index always 0. equals, hashCode and toString use the five constructor values and leave out
 * state, which is the same for every instance.
 */
package com.cyletec;

import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo;
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentPendingItem implements ItemDescriptor {
    /**
     * May be null: equals compares it with Intrinsics.areEqual and hashCode counts null as 0.
     */
    public final PaymentMethodInfo.B2C paymentMethod;
    public final int numberOfPaymentMethods;
    /**
     * Must not be null, since equals and hashCode call its methods directly.
     */
    public final PriceBigDecimal amount;
    public final boolean immediateChargeInProgress;
    public final boolean startWobbling;
    public final EasyRideHistoryItemType state;

    static {
        // Reading CREATOR makes PriceBigDecimal's class initialize when this class does.
        Parcelable.Creator<PriceBigDecimal> creator = PriceBigDecimal.CREATOR;
    }

    public PaymentPendingItem(PaymentMethodInfo.B2C paymentMethod, int numberOfPaymentMethods, PriceBigDecimal amount, boolean immediateChargeInProgress, boolean startWobbling) {
        this.paymentMethod = paymentMethod;
        this.numberOfPaymentMethods = numberOfPaymentMethods;
        this.amount = amount;
        this.immediateChargeInProgress = immediateChargeInProgress;
        this.startWobbling = startWobbling;
        this.state = EasyRideHistoryItemType.PAYMENT_PENDING;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PaymentPendingItem) {
                PaymentPendingItem paymentPendingItem = (PaymentPendingItem) obj;
                if (Intrinsics.areEqual(this.paymentMethod, paymentPendingItem.paymentMethod) && this.numberOfPaymentMethods == paymentPendingItem.numberOfPaymentMethods && this.amount.equals(paymentPendingItem.amount) && this.immediateChargeInProgress == paymentPendingItem.immediateChargeInProgress && this.startWobbling == paymentPendingItem.startWobbling) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final EasyRideHistoryItemType getSpec() {
        return this.state;
    }

    @Override
    public final int hashCode() {
        PaymentMethodInfo.B2C b2c = this.paymentMethod;
        // Folds the fields through TextUtils2.hashInts and Utils.combineBoolHash with factor 31, a
        // null payment method counting as 0; it uses the same five fields as equals, so equal
        // items get equal hashes.
        return Boolean.hashCode(this.startWobbling) + Utils.combineBoolHash((this.amount.hashCode() + TextUtils2.hashInts(this.numberOfPaymentMethods, (b2c == null ? 0 : b2c.hashCode()) * 31, 31)) * 31, 31, this.immediateChargeInProgress);
    }

    @Override
    public final int getIndex() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentPendingItem(paymentMethod=");
        sb.append(this.paymentMethod);
        sb.append(", numberOfPaymentMethods=");
        sb.append(this.numberOfPaymentMethods);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", immediateChargeInProgress=");
        sb.append(this.immediateChargeInProgress);
        sb.append(", startWobbling=");
        return StringUtils.finishWithFlag(sb, this.startWobbling, ")");
    }
}

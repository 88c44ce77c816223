/*
 * Immutable value describing one payment. It holds an integer amount, a currency code, a merchant
 * id, three reference strings and a localized price description. equals compares all seven fields.
 * hashCode combines them with a multiplier of 31, and toString prints them in constructor order.
 */
package ch.datatrans.payment;

import kotlin.jvm.internal.Intrinsics;
import com.cyletec.MutableCollectionsJVM;

public final class Payment {
    public final int amount;
    public final String currencyCode;
    public final String localizedPriceDescription;
    public final String merchantId;
    public final String refno;
    public final String refno2;
    public final String refno3;

    /**
     * Argument order differs from field declaration order: the last string becomes
     * localizedPriceDescription, and the reference strings come before it.
     */
    public Payment(int i, String str, String str2, String str3, String str4, String str5, String str6) {
        this.amount = i;
        this.currencyCode = str;
        this.merchantId = str2;
        this.refno = str3;
        this.refno2 = str4;
        this.refno3 = str5;
        this.localizedPriceDescription = str6;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Payment)) {
            return false;
        }
        Payment payment = (Payment) obj;
        // amount is a primitive int, so it compares by value. The remaining fields go through
        // null-tolerant areEqual.
        if (this.amount != payment.amount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currencyCode, payment.currencyCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.merchantId, payment.merchantId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refno, payment.refno)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refno2, payment.refno2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refno3, payment.refno3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localizedPriceDescription, payment.localizedPriceDescription)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Integer.hashCode(amount), which is the amount itself. For example, an amount
        // of 100 gives 3100 before currencyCode, merchantId and refno are folded in through the
        // helper.
        int m = MutableCollectionsJVM.combineStringHash(MutableCollectionsJVM.combineStringHash(MutableCollectionsJVM.combineStringHash(Integer.hashCode(this.amount) * 31, 31, this.currencyCode), 31, this.merchantId), 31, this.refno);
        String str = this.refno2;
        int i = 0;
        // refno2 and refno3 may be null and then add 0. localizedPriceDescription is dereferenced
        // directly, so it must be non-null.
        int hashCode = (m + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.refno3;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // Each remaining field multiplies the running value by 31 before adding, wrapping on int
        // overflow. For example, with refno2 and refno3 both null, the result is m*961 +
        // localizedPriceDescription.hashCode().
        return ((hashCode + i) * 31) + this.localizedPriceDescription.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Payment(amount=");
        sb.append(this.amount);
        sb.append(", currencyCode=");
        sb.append(this.currencyCode);
        sb.append(", merchantId=");
        sb.append(this.merchantId);
        sb.append(", refno=");
        sb.append(this.refno);
        sb.append(", refno2=");
        sb.append(this.refno2);
        sb.append(", refno3=");
        sb.append(this.refno3);
        sb.append(", localizedPriceDescription=");
        // The helper appends localizedPriceDescription and the closing parenthesis, then builds
        // the string.
        return StringBuilderUtils.appendAndBuild(sb, this.localizedPriceDescription, ')');
    }
}

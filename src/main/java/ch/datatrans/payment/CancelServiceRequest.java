/*
 * Immutable value holding the fields of a cancel request: two ids, up to three references, an
 * integer amount and a currency. Equality, hashing and the text form all cover the same seven
 * fields, so two requests built from equal values compare equal and hash alike.
 */
package ch.datatrans.payment;

import com.cyletec.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import com.cyletec.Utils;

public final class CancelServiceRequest {
    public final String transactionId;
    public final String merchantId;
    public final String refno;
    public final String refno2;
    public final String refno3;
    public final int amount;
    public final String currency;

    /**
     * transactionId, merchantId, refno and currency must be non-null because getClass() throws
     * NullPointerException on null; refno2 and refno3 are not checked and may be null.
     */
    public CancelServiceRequest(String transactionId, String merchantId, String refno, String refno2, String refno3, int amount, String currency) {
        transactionId.getClass();
        merchantId.getClass();
        refno.getClass();
        currency.getClass();
        this.transactionId = transactionId;
        this.merchantId = merchantId;
        this.refno = refno;
        this.refno2 = refno2;
        this.refno3 = refno3;
        this.amount = amount;
        this.currency = currency;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CancelServiceRequest) {
                CancelServiceRequest cancelServiceRequest = (CancelServiceRequest) obj;
                // Intrinsics.areEqual accepts null on either side, which matters for refno2 and
                // refno3; amount is compared as a plain int.
                return Intrinsics.areEqual(this.transactionId, cancelServiceRequest.transactionId) && Intrinsics.areEqual(this.merchantId, cancelServiceRequest.merchantId) && Intrinsics.areEqual(this.refno, cancelServiceRequest.refno) && Intrinsics.areEqual(this.refno2, cancelServiceRequest.refno2) && Intrinsics.areEqual(this.refno3, cancelServiceRequest.refno3) && this.amount == cancelServiceRequest.amount && Intrinsics.areEqual(this.currency, cancelServiceRequest.currency);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed in order with factor 31, and a null refno2 or refno3 contributes 0
        // instead of failing, so keep that null handling if those fields change; amount and
        // currency are folded in last.
        int hash = Utils.hashWith(Utils.hashWith(this.transactionId.hashCode() * 31, 31, this.merchantId), 31, this.refno);
        String refno2 = this.refno2;
        int hashCode = (hash + (refno2 == null ? 0 : refno2.hashCode())) * 31;
        String refno3 = this.refno3;
        int hashCode2 = (hashCode + (refno3 != null ? refno3.hashCode() : 0)) * 31;
        return this.currency.hashCode() + HashUtils.hashInt(this.amount, hashCode2, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CancelServiceRequest(transactionId=");
        sb.append(this.transactionId);
        sb.append(", merchantId=");
        sb.append(this.merchantId);
        sb.append(", refno=");
        sb.append(this.refno);
        sb.append(", refno2=");
        sb.append(this.refno2);
        sb.append(", refno3=");
        sb.append(this.refno3);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", currency=");
        // The currency value and the closing parenthesis are handed to ToStringHelper.finish
        // instead of being appended here.
        return ToStringHelper.finish(sb, this.currency, ')');
    }
}

/*
 * Holds mutable, serializable DCC state for a card payment. It starts as NOT_NEEDED, with empty
 * strings and an amount of -1. applyDccResult either copies a complete CreditCardDCCResult into it
 * and marks it NEEDED, or only resets the status. equals, hashCode and toString cover all eight
 * fields.
 */
package ch.datatrans.payment;

import com.cyletec.BundleUtils;
import com.cyletec.TextUtils2;
import kotlin.jvm.internal.Intrinsics;
import com.cyletec.MutableCollectionsJVM;

import java.io.Serializable;

public final class CreditCardDCCModel implements Serializable {
    public String dccCurrency;
    public String dccId;
    public String dccMarkupPercentage;
    public String dccRate;
    public ChargeStatus dccStatus;
    public boolean isDCCPreSelected;
    public boolean isNewRequest;
    /**
     * Stays -1 until applyDccResult copies in a result whose amount is non-null.
     */
    public long dccAmount = -1;

    public CreditCardDCCModel() {
        ChargeStatus notNeeded = ChargeStatus.NOT_NEEDED;
        this.dccId = "";
        this.dccCurrency = "";
        this.dccRate = "";
        this.dccMarkupPercentage = "";
        this.dccStatus = notNeeded;
    }

    /**
     * Strings go through null-tolerant areEqual, while dccAmount and both flags compare by value.
     * dccStatus compares by enum identity, which is enough because each constant exists once.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreditCardDCCModel)) {
            return false;
        }
        CreditCardDCCModel creditCardDCCModel = (CreditCardDCCModel) obj;
        if (!Intrinsics.areEqual(this.dccId, creditCardDCCModel.dccId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dccCurrency, creditCardDCCModel.dccCurrency)) {
            return false;
        }
        if (this.dccAmount != creditCardDCCModel.dccAmount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dccRate, creditCardDCCModel.dccRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dccMarkupPercentage, creditCardDCCModel.dccMarkupPercentage)) {
            return false;
        }
        if (this.dccStatus != creditCardDCCModel.dccStatus) {
            return false;
        }
        if (this.isNewRequest != creditCardDCCModel.isNewRequest) {
            return false;
        }
        if (this.isDCCPreSelected != creditCardDCCModel.isDCCPreSelected) {
            return false;
        }
        return true;
    }

    /**
     * Copies only when currency, amount, rate and markup are all non-null; dccId is copied without
     * a check. For example, a result with a null rate copies nothing: the earlier dccId, amount
     * and strings stay in place, isNewRequest is unchanged, and only the status drops to
     * NOT_NEEDED.
     */
    public final void applyDccResult(CreditCardDCCResult creditCardDCCResult) {
        String str = creditCardDCCResult.dccCurrency;
        if (str != null) {
            Long l = creditCardDCCResult.dccAmount;
            if (l != null && creditCardDCCResult.dccRate != null && creditCardDCCResult.dccMarkupPercentage != null) {
                this.dccId = creditCardDCCResult.dccId;
                this.dccCurrency = str;
                this.dccAmount = l.longValue();
                this.dccRate = creditCardDCCResult.dccRate;
                this.dccMarkupPercentage = creditCardDCCResult.dccMarkupPercentage;
                this.dccStatus = ChargeStatus.NEEDED;
                this.isNewRequest = true;
                return;
            }
        }
        // Reached when any one of currency, amount, rate or markup in the result is null.
        this.dccStatus = ChargeStatus.NOT_NEEDED;
    }

    @Override
    public final int hashCode() {
        // Chains the five data fields through the helpers in the same order equals checks them,
        // passing 31 at each step.
        int m = MutableCollectionsJVM.combineStringHash(MutableCollectionsJVM.combineStringHash(TextUtils2.hashLong(MutableCollectionsJVM.combineStringHash(this.dccId.hashCode() * 31, 31, this.dccCurrency), this.dccAmount, 31), 31, this.dccRate), 31, this.dccMarkupPercentage);
        // dccStatus adds the enum's identity-based hashCode. The total can therefore differ
        // between process runs even for equal field values.
        int withFlag = MutableCollectionsJVM.combineBoolHash((this.dccStatus.hashCode() + m) * 31, 31, this.isNewRequest);
        return Boolean.hashCode(this.isDCCPreSelected) + withFlag;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("CreditCardDCCModel(dccId=").append(this.dccId).append(", dccCurrency=").append(this.dccCurrency).append(", dccAmount=").append(this.dccAmount).append(", dccRate=").append(this.dccRate).append(", dccMarkupPercentage=").append(this.dccMarkupPercentage).append(", dccStatus=").append(this.dccStatus).append(", isNewRequest=").append(this.isNewRequest).append(", isDCCPreSelected=");
        // The helper appends the isDCCPreSelected flag and the closing parenthesis, then builds
        // the string.
        return BundleUtils.appendAndBuild(append, this.isDCCPreSelected, ')');
    }
}

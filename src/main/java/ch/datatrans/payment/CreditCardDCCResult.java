/*
 * Immutable value holding one DCC response: an id, a currency, a boxed amount, a rate and a
 * markup, any of which may be null. CreditCardDCCModel.applyDccResult reads these fields and
 * accepts them only when currency, amount, rate and markup are all present. equals, hashCode and
 * toString all tolerate null in every field.
 */
package ch.datatrans.payment;

import kotlin.jvm.internal.Intrinsics;

public final class CreditCardDCCResult {
    public final String dccId;
    public final String dccCurrency;
    public final Long dccAmount;
    public final String dccRate;
    public final String dccMarkupPercentage;

    /**
     * Arguments map in order to dccId, dccCurrency, dccAmount, dccRate and dccMarkupPercentage,
     * with no checks.
     */
    public CreditCardDCCResult(String str, String str2, Long l, String str3, String str4) {
        this.dccId = str;
        this.dccCurrency = str2;
        this.dccAmount = l;
        this.dccRate = str3;
        this.dccMarkupPercentage = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreditCardDCCResult)) {
            return false;
        }
        CreditCardDCCResult creditCardDCCResult = (CreditCardDCCResult) obj;
        if (!Intrinsics.areEqual(this.dccId, creditCardDCCResult.dccId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dccCurrency, creditCardDCCResult.dccCurrency)) {
            return false;
        }
        // dccAmount is a boxed Long. areEqual calls equals, so two distinct Long objects holding
        // the same value match.
        if (!Intrinsics.areEqual(this.dccAmount, creditCardDCCResult.dccAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dccRate, creditCardDCCResult.dccRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dccMarkupPercentage, creditCardDCCResult.dccMarkupPercentage)) {
            return false;
        }
        return true;
    }

    /**
     * Every null field, dccId included, adds 0. For example, with only dccId
     * set the hash is dccId.hashCode() * 31^4, that is, times 923521, wrapping on int overflow.
     */
    @Override
    public final int hashCode() {
        int hashCode = (this.dccId == null ? 0 : this.dccId.hashCode()) * 31;
        String str = this.dccCurrency;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Long l = this.dccAmount;
        // Long.hashCode XORs the high and low 32 bits. For example, 5L contributes 5 before the
        // next multiply by 31.
        int hashCode3 = (hashCode2 + (l == null ? 0 : l.hashCode())) * 31;
        String str2 = this.dccRate;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.dccMarkupPercentage;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        // StringBuilder.append prints a null field as the text null, so a partial result still
        // prints every label.
        StringBuilder sb = new StringBuilder("CreditCardDCCResult(dccId=");
        sb.append(this.dccId);
        sb.append(", dccCurrency=");
        sb.append(this.dccCurrency);
        sb.append(", dccAmount=");
        sb.append(this.dccAmount);
        sb.append(", dccRate=");
        sb.append(this.dccRate);
        sb.append(", dccMarkupPercentage=");
        return StringBuilderUtils.appendAndBuild(sb, this.dccMarkupPercentage, ')');
    }
}

/*
 * Lists three settlement types, each with a fixed code string, plus a shared SettlementTypeLookup
 * instance.
 */
package ch.datatrans.payment;

public enum SettlementType {
    AUTO_SETTLEMENT("CAA"),
    NORMAL("NOA"),
    SPLIT("SPL");

    public final String code;

    public static final SettlementTypeLookup Companion = new SettlementTypeLookup();

    SettlementType(String str) {
        this.code = str;
    }
}

/*
 * Immutable request carrying the merchant id, reference strings, settlement type, extra parameters
 * and description, on top of what BaseRequest holds.
 */
package ch.datatrans.payment;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransactionRequest extends BaseRequest {
    public final String description;
    public final Map extraParams;
    public final String merchantId;
    public final String refno;
    public final String refno2;
    public final String refno3;
    public final SettlementType settlementType;

    /**
     * The first string goes to BaseRequest. The rest map in order to merchantId, refno, refno2,
     * refno3, settlementType, extraParams and description.
     */
    public TransactionRequest(String str, String str2, String str3, String str4, String str5, SettlementType settlementType, LinkedHashMap linkedHashMap, String str6, boolean z) {
        super(str);
        this.merchantId = str2;
        this.refno = str3;
        this.refno2 = str4;
        this.refno3 = str5;
        this.settlementType = settlementType;
        // The caller's map is stored by reference, so its insertion order, and any later changes
        // to it, show through extraParams.
        this.extraParams = linkedHashMap;
        this.description = str6;
    }
}

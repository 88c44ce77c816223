/*
 * Credit bill transaction mapped to JSON through a Gson adapter, with its date, invoice id,
 * comment and creator.
 */
package com.zalririx.sdk.api.domains.invoice;

import com.zalririx.sdk.api.domains.ISO8601Date;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A credit bill transaction.
 */
@Deprecated
public abstract class CreditBillTransaction implements Transaction {

    public static TypeAdapter<CreditBillTransaction> typeAdapter(final Gson gson) {
        return new C$AutoValue_CreditBillTransaction.GsonTypeAdapter(gson);
    }

    @SerializedName("transactionDate")
    @Override
    public abstract ISO8601Date date();

    @SerializedName("invoiceId")
    public abstract String invoiceId();

    @SerializedName("comment")
    public abstract String comment();

    @SerializedName("createdBy")
    public abstract String createdBy();

    /**
     * Set to CREDIT_BILL for every instance, and type() returns this field. The reported kind
     * therefore stays CREDIT_BILL for every instance.
     */
    @SerializedName("type")
    private final Type transactionType = Type.CREDIT_BILL;

    /**
     * @return the type of this transaction.
     */
    @SerializedName("type")
    @Override
    public Type type() {
        return transactionType;
    }
}

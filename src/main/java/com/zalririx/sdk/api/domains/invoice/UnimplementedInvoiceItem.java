package com.zalririx.sdk.api.domains.invoice;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * An invoice item of a type that this client does not know.
 */
public abstract class UnimplementedInvoiceItem extends InvoiceItem {

    public static TypeAdapter<UnimplementedInvoiceItem> typeAdapter(final Gson gson) {
        return new C$AutoValue_UnimplementedInvoiceItem.GsonTypeAdapter(gson);
    }

    @SerializedName("type")
    @Override
    public InvoiceItem.Type type() {
        // Always UNKNOWN, whatever type value the JSON held, so items this client cannot read stay
        // distinguishable.
        return Type.UNKNOWN;
    }
}

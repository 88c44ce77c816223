package com.zalririx.sdk.api.domains;

import com.zalririx.sdk.api.domains.user.payment.PaymentMethodType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Datatrans settings for a PaymentProvider, mapped from the JSON keys named below.
 */
public abstract class DatatransPaymentProvider extends PaymentProvider {

    /**
     * Create a gson type adapter.
     *
     * @param gson gson parser
     * @return type adapter
     */
    public static TypeAdapter<DatatransPaymentProvider> typeAdapter(
            final Gson gson) {
        // Gson uses this adapter to read and write every serialized name in this class.
        return new C$AutoValue_DatatransPaymentProvider.GsonTypeAdapter(gson);
    }

    /**
     * @return merchant id
     */
    @SerializedName("merchantId")
    public abstract String merchantId();

    /**
     * @return the currency
     */
    @SerializedName("currency")
    public abstract String currency();

    /**
     * @return list of payment method types for check-in
     */
    @SerializedName("checkinPaymentMethodTypes")
    public abstract List<PaymentMethodType> checkinPaymentMethodTypes();

    /**
     * @return list of payment method types
     */
    @SerializedName("paymentMethodTypes")
    public abstract List<PaymentMethodType> paymentMethodTypes();
}

/*
 * Payment method with no fields of its own; its type always reports UNKNOWN, and instances come
 * only from its generated Gson adapter.
 */
package com.zalririx.sdk.api.domains.user.payment;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UnimplementedPaymentMethod extends PaymentMethod {

    public static TypeAdapter<UnimplementedPaymentMethod> typeAdapter(Gson gson) {
        return new AutoValue_UnimplementedPaymentMethodTypeAdapters.Adapter(gson);
    }

    @Override
    public PaymentMethodType type() {
        return PaymentMethodType.UNKNOWN;
    }
}

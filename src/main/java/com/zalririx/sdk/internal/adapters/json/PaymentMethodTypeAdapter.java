/*
 * Deserializes polymorphic PaymentMethod JSON by reading its "type" property first, then
 * deserializing the whole object again as the matching concrete class. The type element is itself
 * decoded through the context as a PaymentMethodType, so the enum's own JSON mapping decides which
 * strings match. Types without a dedicated class, including a type that decodes to null, fall back
 * to UnimplementedPaymentMethod. A missing "type" property is an error. Serialization hands the
 * object straight back to the context.
 */
package com.zalririx.sdk.internal.adapters.json;

import com.zalririx.sdk.api.domains.user.payment.AmericanExpressPaymentMethod;
import com.zalririx.sdk.api.domains.user.payment.ByjunoPaymentMethod;
import com.zalririx.sdk.api.domains.user.payment.EasyPayPaymentMethod;
import com.zalririx.sdk.api.domains.user.payment.MasterCardPaymentMethod;
import com.zalririx.sdk.api.domains.user.payment.PayPalPaymentMethod;
import com.zalririx.sdk.api.domains.user.payment.PaymentMethod;
import com.zalririx.sdk.api.domains.user.payment.PaymentMethodType;
import com.zalririx.sdk.api.domains.user.payment.PostFinancePaymentMethod;
import com.zalririx.sdk.api.domains.user.payment.RekaPaymentMethod;
import com.zalririx.sdk.api.domains.user.payment.SepaLastschriftPaymentMethod;
import com.zalririx.sdk.api.domains.user.payment.TwintPaymentMethod;
import com.zalririx.sdk.api.domains.user.payment.UnimplementedPaymentMethod;
import com.zalririx.sdk.api.domains.user.payment.VisaPaymentMethod;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class PaymentMethodTypeAdapter implements JsonDeserializer<PaymentMethod>, JsonSerializer<PaymentMethod> {

    @Override
    public PaymentMethod deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException {

        // getAsJsonObject throws if the element is not a JSON object, so only objects reach the
        // type lookup.
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement typeElement = jsonObject.get("type");

        if (typeElement != null) {
            PaymentMethodType type = context.deserialize(typeElement, PaymentMethodType.class);

            // A value the enum cannot decode comes back as null. It is folded into UNKNOWN because
            // switching on a null enum would throw a NullPointerException.
            if (type == null) {
                type = PaymentMethodType.UNKNOWN;
            }

            // The same object is passed on whole. For example, a type that decodes to VISA
            // produces a VisaPaymentMethod whose fields are all read from this JSON.
            switch (type) {
                case VISA:
                    return context.deserialize(json, VisaPaymentMethod.class);
                case MASTER_CARD:
                    return context.deserialize(json, MasterCardPaymentMethod.class);
                case EASY_PAY:
                    return context.deserialize(json, EasyPayPaymentMethod.class);
                case POST_FINANCE:
                    return context.deserialize(json, PostFinancePaymentMethod.class);
                case BYJUNO:
                    return context.deserialize(json, ByjunoPaymentMethod.class);
                case AMEX:
                    return context.deserialize(json, AmericanExpressPaymentMethod.class);
                case PAYPAL:
                    return context.deserialize(json, PayPalPaymentMethod.class);
                case TWINT:
                    return context.deserialize(json, TwintPaymentMethod.class);
                case REKA:
                    return context.deserialize(json, RekaPaymentMethod.class);
                case SEPA_LASTSCHRIFT:
                    return context.deserialize(json, SepaLastschriftPaymentMethod.class);
                default:
                    // UNKNOWN and every enum constant not listed above land here, so an
                    // unrecognized payment method can still be read instead of failing.
                    return context.deserialize(json, UnimplementedPaymentMethod.class);
            }
        } else {
            // Only an absent property reaches this branch. An explicit JSON null type passes the
            // null check above, decodes to null, and ends in the default branch.
            throw new JsonParseException("'type' not found in Transaction JSON");
        }
    }

    @Override
    public JsonElement serialize(final PaymentMethod src, final Type typeOfSrc, final JsonSerializationContext context) {
        // The context serializes by the object's runtime class, so the fields of the concrete
        // subclass are written.
        return context.serialize(src);
    }
}

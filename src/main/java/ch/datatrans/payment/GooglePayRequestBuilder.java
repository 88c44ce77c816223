/*
 * Turns a GooglePayConfig into the JSON objects the Google Pay API expects.
 * buildPaymentDataRequest calls buildCardPaymentMethod for the card entry, attaches a gateway
 * tokenization spec to it, then adds the transaction info from TokenParams and the merchant, email
 * and shipping options from the config. The config is fixed at construction and is the only state,
 * so both methods can be called repeatedly and each call returns new objects.
 */
package ch.datatrans.payment;

import ch.datatrans.payment.paymentmethods.BillingAddressParameters;
import ch.datatrans.payment.paymentmethods.GooglePayConfig;
import ch.datatrans.payment.paymentmethods.PaymentMethodType;
import ch.datatrans.payment.paymentmethods.ShippingAddressParameters;

import com.cyletec.CollectionUtils4;
import com.cyletec.ErrorReporter2;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.CollectionsKt;

/**
 * Builds the JSON request objects for the Google Pay API, using Datatrans as payment gateway.
 */
public final class GooglePayRequestBuilder {
    public final GooglePayConfig config;

    public final JSONObject buildCardPaymentMethod() throws JSONException {
        String str2;
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("type", "CARD");
        JSONObject jSONObjectParameters = new JSONObject();
        Iterable<GooglePayConfig.AuthenticationMethodType> authenticationMethods$lib_release = this.config.getAuthenticationMethods$lib_release();
        // The list is sized to the collection's size when it is a Collection, otherwise to 10.
        ArrayList<String> authMethodNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(authenticationMethods$lib_release, 10));
        for (GooglePayConfig.AuthenticationMethodType authenticationMethodType : authenticationMethods$lib_release) {
            // Auth methods are sent by their enum name, so renaming a constant changes the JSON
            // value.
            authMethodNames.add(authenticationMethodType.name());
        }
        JSONObject jSONObjectPut = jSONObjectParameters.put("allowedAuthMethods", new JSONArray(authMethodNames));
        Iterable<PaymentMethodType> supportedNetworks$lib_release = this.config.getSupportedNetworks$lib_release();
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(supportedNetworks$lib_release, 10));
        for (PaymentMethodType paymentMethodType : supportedNetworks$lib_release) {
            // Each network is mapped to the Google Pay spelling, for example MASTER_CARD becomes
            // "MASTERCARD" and AMERICAN_EXPRESS becomes "AMEX".
            switch (paymentMethodType) {
                case VISA:
                    str2 = "VISA";
                    break;
                case MASTER_CARD:
                    str2 = "MASTERCARD";
                    break;
                case AMERICAN_EXPRESS:
                    str2 = "AMEX";
                    break;
                case JCB:
                    str2 = "JCB";
                    break;
                case DISCOVER:
                    str2 = "DISCOVER";
                    break;
                default:
                    // Any other network type is reported through ErrorReporter2 with its name, and
                    // if that call returns the method gives null rather than a partial card
                    // object.
                    ErrorReporter2.throwError("The card network '", paymentMethodType, "' is not supported by Google Pay.");
                    return null;
            }
            arrayList.add(str2);
        }
        // JSONObject.put returns the same object, so jSONObjectParameters, jSONObjectPut and
        // jSONObjectPut2 all refer to one parameters object.
        JSONObject jSONObjectPut2 = jSONObjectPut.put("allowedCardNetworks", new JSONArray(arrayList)).put("assuranceDetailsRequired", this.config.getCustomerInfoParameters$lib_release().getAreAssuranceDetailsRequired$lib_release()).put("allowCreditCards", this.config.getAreCreditCardsAllowed$lib_release()).put("allowPrepaidCards", this.config.getArePrepaidCardsAllowed$lib_release());
        // Billing details are only added when the config asks for a billing address; without
        // BillingAddressParameters the format falls back to MIN.
        if (this.config.getCustomerInfoParameters$lib_release().isBillingAddressRequired$lib_release()) {
            jSONObjectPut2.put("billingAddressRequired", true);
            JSONObject jSONObject2 = new JSONObject();
            BillingAddressParameters billingAddressParameters$lib_release = this.config.getCustomerInfoParameters$lib_release().getBillingAddressParameters$lib_release();
            if (billingAddressParameters$lib_release != null) {
                // The format is written as the enum constant's name, next to the phone number
                // flag.
                jSONObject2.put("format", billingAddressParameters$lib_release.getFormat$lib_release().name());
                if (jSONObject2.put("phoneNumberRequired", billingAddressParameters$lib_release.isPhoneNumberRequired$lib_release()) == null) {
                    jSONObject2.put("format", BillingAddressParameters.Format.MIN);
                }
            } else {
                jSONObject2.put("format", BillingAddressParameters.Format.MIN);
            }
            jSONObjectPut2.put("billingAddressParameters", jSONObject2);
        }
        jSONObject.put("parameters", jSONObjectPut2);
        return jSONObject;
    }

    public GooglePayRequestBuilder(GooglePayConfig googlePayConfig) {
        googlePayConfig.getClass();
        this.config = googlePayConfig;
    }

    /**
     * tokenParams must be non-null and supplies the merchant id, amount and currency; each call
     * also rebuilds the card method from the config.
     */
    public final JSONObject buildPaymentDataRequest(TokenParams tokenParams) throws JSONException {
        tokenParams.getClass();
        // Requests API version 2.0 through the major and minor fields.
        JSONObject jSONObjectPut = new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
        JSONArray jSONArray = new JSONArray();
        String str = tokenParams.merchantId;
        JSONObject jSONObjectBuildCardPaymentMethod = buildCardPaymentMethod();
        JSONObject jSONObjectPut2 = new JSONObject();
        jSONObjectPut2.put("type", "PAYMENT_GATEWAY");
        // The merchant id from TokenParams is sent as gatewayMerchantId alongside gateway
        // datatrans.
        jSONObjectPut2.put("parameters", new JSONObject().put("gateway", "datatrans").put("gatewayMerchantId", str));
        jSONObjectBuildCardPaymentMethod.put("tokenizationSpecification", jSONObjectPut2);
        // The request carries exactly one allowed payment method, the card entry with its
        // tokenization spec.
        jSONObjectPut.put("allowedPaymentMethods", jSONArray.put(jSONObjectBuildCardPaymentMethod));
        JSONObject jSONObject = new JSONObject();
        // The amount is in cents and is sent with two decimals, so 1050 is sent as "10.50" and 1000 as "10.00".
        jSONObject.put("totalPrice", BigDecimal.valueOf(tokenParams.amount, 2).toPlainString());
        // The price status is always sent as FINAL.
        jSONObject.put("totalPriceStatus", "FINAL");
        jSONObject.put("currencyCode", tokenParams.currency);
        String customLabel$lib_release = this.config.getCustomLabel$lib_release();
        // totalPriceLabel is left out entirely when no custom label is set.
        if (customLabel$lib_release != null) {
            jSONObject.put("totalPriceLabel", customLabel$lib_release);
        }
        jSONObjectPut.put("transactionInfo", jSONObject);
        jSONObjectPut.put("merchantInfo", new JSONObject().put("merchantName", this.config.getMerchantName$lib_release()));
        // emailRequired is only written when true, so a request without it omits the key instead
        // of sending false.
        if (this.config.getCustomerInfoParameters$lib_release().isEmailRequired$lib_release()) {
            jSONObjectPut.put("emailRequired", this.config.getCustomerInfoParameters$lib_release().isEmailRequired$lib_release());
        }
        // Shipping parameters need both the required flag and non-null ShippingAddressParameters;
        // with the flag alone only shippingAddressRequired is sent.
        if (this.config.getCustomerInfoParameters$lib_release().isShippingAddressRequired$lib_release()) {
            jSONObjectPut.put("shippingAddressRequired", this.config.getCustomerInfoParameters$lib_release().isShippingAddressRequired$lib_release());
            ShippingAddressParameters shippingAddressParameters$lib_release = this.config.getCustomerInfoParameters$lib_release().getShippingAddressParameters$lib_release();
            if (shippingAddressParameters$lib_release != null) {
                JSONObject jSONObject2 = new JSONObject();
                // Allowed country codes go in as a JSON array built from the configured
                // collection.
                jSONObject2.put("allowedCountryCodes", new JSONArray(shippingAddressParameters$lib_release.getAllowedCountryCodes$lib_release()));
                jSONObject2.put("phoneNumberRequired", shippingAddressParameters$lib_release.isPhoneNumberRequired$lib_release());
                jSONObjectPut.put("shippingAddressParameters", jSONObject2);
            }
        }
        return jSONObjectPut;
    }
}

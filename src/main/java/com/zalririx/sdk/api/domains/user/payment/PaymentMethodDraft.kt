/*
 * Models a payment method about to be created as a closed set of serializable variants. Each
 * variant is tagged by its @SerialName value, which kotlinx.serialization uses to record which
 * variant a JSON object holds. Every variant carries alias and paymentProviderType, card variants
 * add expiry and maskedCreditCard through ExpiringPaymentMethodDraft, and PayPal adds an optional
 * community id.
 */
package com.zalririx.sdk.api.domains.user.payment

import com.zalririx.sdk.api.services.tracking.domain.CommunityId
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed interface PaymentMethodDraft {

    val alias: String
    val paymentProviderType: PaymentProviderType

    @Serializable
    @SerialName("amex")
    data class AmericanExpress(
        override val alias: String,
        override val paymentProviderType: PaymentProviderType,
        @Contextual override val expiry: PaymentMethodExpiry,
        override val maskedCreditCard: String,
    ) : ExpiringPaymentMethodDraft

    /**
     * Wallet variants like this one have only the two shared fields, so they serialize as the
     * discriminator plus alias and paymentProviderType.
     */
    @Serializable
    @SerialName("applePay")
    data class ApplePay(
        override val alias: String,
        override val paymentProviderType: PaymentProviderType,
    ) : PaymentMethodDraft

    @Serializable
    @SerialName("bcmc")
    data class Bancontact(
        override val alias: String,
        override val paymentProviderType: PaymentProviderType,
        @Contextual override val expiry: PaymentMethodExpiry,
        override val maskedCreditCard: String,
    ) : ExpiringPaymentMethodDraft

    @Serializable
    @SerialName("byjuno")
    data class Byjuno(
        override val alias: String,
        override val paymentProviderType: PaymentProviderType,
    ) : PaymentMethodDraft

    @Serializable
    @SerialName("easyPay")
    data class EasyPay(
        override val alias: String,
        override val paymentProviderType: PaymentProviderType,
    ) : PaymentMethodDraft

    @Serializable
    @SerialName("googlePay")
    data class GooglePay(
        override val alias: String,
        override val paymentProviderType: PaymentProviderType,
    ) : PaymentMethodDraft

    @Serializable
    @SerialName("klarnaPayNow")
    data class Klarna(
        override val alias: String,
        override val paymentProviderType: PaymentProviderType,
    ) : PaymentMethodDraft

    @Serializable
    @SerialName("masterCard")
    data class MasterCard(
        override val alias: String,
        override val paymentProviderType: PaymentProviderType,
        @Contextual override val expiry: PaymentMethodExpiry,
        override val maskedCreditCard: String,
    ) : ExpiringPaymentMethodDraft

    @Serializable
    @SerialName("mobilePay")
    data class MobilePay(
        override val alias: String,
        override val paymentProviderType: PaymentProviderType,
    ) : PaymentMethodDraft

    @Serializable
    @SerialName("payPal")
    data class PayPal(
        override val alias: String,
        override val paymentProviderType: PaymentProviderType,
        @Contextual val paypalCommunityId: CommunityId?,
    ) : PaymentMethodDraft

    @Serializable
    @SerialName("postFinance")
    data class PostFinance(
        override val alias: String,
        override val paymentProviderType: PaymentProviderType,
    ) : PaymentMethodDraft

    @Serializable
    @SerialName("reka")
    data class Reka(
        override val alias: String,
        override val paymentProviderType: PaymentProviderType,
        @Contextual override val expiry: PaymentMethodExpiry,
        override val maskedCreditCard: String,
    ) : ExpiringPaymentMethodDraft

    @Serializable
    @SerialName("sepaLastschrift")
    data class SepaLastschrift(
        override val alias: String,
        override val paymentProviderType: PaymentProviderType,
    ) : PaymentMethodDraft

    @Serializable
    @SerialName("twint")
    data class Twint(
        override val alias: String,
        override val paymentProviderType: PaymentProviderType,
    ) : PaymentMethodDraft

    /**
     * As in the other card variants, maskedCreditCard is a plain String, and no format is checked
     * here.
     */
    @Serializable
    @SerialName("visa")
    data class Visa(
        override val alias: String,
        override val paymentProviderType: PaymentProviderType,
        @Contextual override val expiry: PaymentMethodExpiry,
        override val maskedCreditCard: String,
    ) : ExpiringPaymentMethodDraft
}

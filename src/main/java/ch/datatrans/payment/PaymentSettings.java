/*
 * Mutable holder of options for a payment session, whose public fields callers set directly after
 * construction. The constructor fills only the language, card label type, settlement type, DCC
 * show mode and an empty additional-data map. Every other reference field starts null and every
 * boolean starts false.
 */
package ch.datatrans.payment;

import ch.datatrans.payment.api.DCCShowMode;
import ch.datatrans.payment.api.InitialLoader;
import ch.datatrans.payment.paymentmethods.CardLabelType;
import ch.datatrans.payment.paymentmethods.GooglePayConfig;
import ch.datatrans.payment.paymentmethods.KlarnaConfig;
import ch.datatrans.payment.paymentmethods.SamsungPayConfig;
import ch.datatrans.payment.paymentmethods.boncard.BoncardConfig;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class PaymentSettings {
    public String customerId;
    public ThemeConfig themeConfig;
    public boolean testing;
    public String merchantName;
    public BoncardConfig boncardConfig;
    public CardConfig cardConfig;
    public SavedPaymentConfig savedPaymentConfig;
    public String appCallbackScheme;
    public String title;
    public String description;
    public GooglePayConfig googlePayConfig;
    public boolean autoSettle;
    public String returnUrl;
    public SamsungPayConfig samsungPayConfig;
    public KlarnaConfig klarnaConfig;
    public MerchantConfig merchantConfig;
    public boolean certificatePinning;
    public boolean suppressErrorDialog;
    public SecurityConfig securityConfig;
    public WalletConfig walletConfig;
    public boolean showSummary;
    public boolean allowSaving;
    public PaycardPaymentInfo paycardPaymentInfo;
    public InitialLoader initialLoader;
    public DisplayConfig displayConfig;
    public CardLabelType cardLabelType;
    public String language;
    /**
     * Insertion-ordered and final, so callers add entries to this one map rather than replacing
     * it.
     */
    public final LinkedHashMap additionalData;
    public SettlementType settlementType;
    public DCCShowMode dccShowMode;

    public PaymentSettings() {
        // defaults to the device language
        String language = Locale.getDefault().getLanguage();
        // Throws NullPointerException if the locale reports a null language. The value is read
        // once at construction, so later changes to the default locale do not update it.
        language.getClass();
        this.language = language;
        this.cardLabelType = CardLabelType.CREDIT_OR_DEBIT_CARD;
        this.additionalData = new LinkedHashMap();
        this.settlementType = SettlementType.NORMAL;
        this.dccShowMode = DCCShowMode.ALWAYS;
    }
}

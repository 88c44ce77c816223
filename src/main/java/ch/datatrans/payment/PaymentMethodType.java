package ch.datatrans.payment;

/**
 * The payment methods a payment method registration can use, each with the identifier the
 * payment backend knows it by.
 */
public enum PaymentMethodType {
    VISA("VIS"),
    MASTERCARD("ECA"),
    AMEX("AMX"),
    DINERS("DIN"),
    MYONE("MYO"),
    PFCARD("PFC"),
    REKA("REK"),
    TWINT("TWI"),
    BYJUNO("INT");

    private final String identifier;

    PaymentMethodType(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * The type with that identifier, or null when there is none.
     */
    public static PaymentMethodType getPaymentMethodTypeByIdentifier(String identifier) {
        for (PaymentMethodType type : values()) {
            if (type.identifier.equals(identifier)) {
                return type;
            }
        }
        return null;
    }
}

package com.cyletec;

/**
 * Row kinds of the wallet list. The list adapter uses the ordinal as the view type.
 */
public enum WalletItemType {
    PAYMENT_METHODS,
    OEVG,
    VOUCHERS,
    COUPONS
}

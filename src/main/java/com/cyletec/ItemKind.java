package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Stand-in for the kind of a payment-method list item (TypedIdentifiable.getKind()), written from its
 * callers. PaymentMethodAdapter uses the ordinal as view type: 0 header, 1 selection, 2 SwissPass,
 * 3 B2B, 4 button.
 */
public enum ItemKind {
    HEADER,
    PAYMENT_METHOD,
    OEVG,
    PAYMENT_CONTRACT,
    BUTTON;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}

/*
 * Builds a lookup from each PaymentListItemType ordinal to a fixed case number from 1 to 5 for
 * switch statements; constants not listed keep 0.
 */
package com.cyletec;

public abstract class ItemKindSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$PaymentListItemType;

    static {
        int[] mapping = new int[PaymentListItemType.values().length];
        try {
            mapping[PaymentListItemType.PAYMENT_METHOD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentListItemType.OEVG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentListItemType.PAYMENT_CONTRACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentListItemType.HEADER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentListItemType.BUTTON.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$PaymentListItemType = mapping;
    }
}

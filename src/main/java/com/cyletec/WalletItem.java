package com.cyletec;

/**
 * A row of the wallet list: its stable id, whether its section is expanded, and its row type.
 * Implementers give the type as getType or, in the older form, as getItemType.
 */
public interface WalletItem {

    long getId();

    boolean isExpanded();

    default WalletItemType getType() {
        return getItemType();
    }

    default WalletItemType getItemType() {
        return getType();
    }

    /** The row type, as the list adapter reads it. */
    default WalletItemType type() {
        return getType();
    }
}

package com.cyletec;

/** A row of the quick access list; its type selects the row's layout. */
public interface PublicTransportItem {
    default QuickAccessItemType getType() {
        return getCloseCode();
    }

    default QuickAccessItemType getCloseCode() {
        return getType();
    }

    default QuickAccessItemType type() {
        return getType();
    }
}

package com.cyletec;

/**
 * Stand-in for the row interface of the connection-detail, place and connection lists, written from its
 * callers and implementers: the row type (an enum picking layout and holder), the item ids and the
 * connection-row check. Implementers name the type and id under their own names; each pair delegates.
 */
public interface ListItem {

    default Enum<?> getType() {
        return getSectionType();
    }

    default Enum<?> getSectionType() {
        return null;
    }

    default int getItemId() {
        return getLocalItemId();
    }

    default int getLocalItemId() {
        return 0;
    }

    default long getId() {
        return getItemId();
    }

    default boolean isConnection() {
        return false;
    }
}

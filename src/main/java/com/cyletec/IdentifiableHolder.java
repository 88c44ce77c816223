/*
 * Exposes an InfoboxItemType and a long id from an implementing holder.
 */
package com.cyletec;

public interface IdentifiableHolder {
    InfoboxItemType getTypeFromHolder();

    long getId();
}

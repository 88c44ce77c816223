/*
 * Exposes an item's EasyRideHistoryItemType spec and its integer index.
 */
package com.cyletec;

public interface ItemDescriptor
{
    EasyRideHistoryItemType getSpec();
    
    int getIndex();
}

/*
 * Exposes a readable and writable ItemState2; combine defaults to returning null.
 */
package com.cyletec;

public interface StateHolder6 {
    ItemState2 getState();

    void setState(ItemState2 state);

    default ItemState2 combine(ItemState2 status1, ItemState2 status2, ItemState2 status3) {
        return null;
    }
}

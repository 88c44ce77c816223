/*
 * Holds three fixed lists, two replaceable lists (currentItems and pendingItems) and two lazily
 * computed values. Each lazy delegate wraps a PairedListLazyInit built from this holder and an
 * index of 0 or 1, so its computation can read the holder's fields when first requested.
 */
package com.cyletec;

import java.util.List;

public final class PairedListHolder {

    public final List primaryItems;
    public final SynchronizedLazy primaryDelegate;
    public final List secondaryItems;
    public final SynchronizedLazy secondaryDelegate;
    public final List tertiaryItems;
    public List currentItems;
    public List pendingItems;

    public PairedListHolder(List primaryItems, List secondaryItems, List tertiaryItems, List currentItems, List pendingItems) {
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.tertiaryItems = tertiaryItems;
        this.currentItems = currentItems;
        this.pendingItems = pendingItems;
        // this is passed out only after every list field has been assigned.
        this.primaryDelegate = new SynchronizedLazy(new PairedListLazyInit(this, 0));
        this.secondaryDelegate = new SynchronizedLazy(new PairedListLazyInit(this, 1));
    }

}

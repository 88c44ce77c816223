/*
 * Holds a label, a list of descriptors and three id sets for the Brush and ConnectionFilterStore
 * contracts. Each getter returns the stored field itself, so callers read and change the same list
 * and sets, not copies. The sets stay null until their setters run.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractRuleSet extends SelectableBase2 implements Brush, ConnectionFilterStore {
    /**
     * Raw list in insertion order. addEntry appends without checking for duplicates or null, and
     * getEntries returns this same instance.
     */
    public List entries = new ArrayList();
    public String label = null;
    /**
     * Returned as the visible ids. The secondary and tertiary sets back the pending and favorite
     * ids.
     */
    public HashSet primarySet = null;
    public HashSet secondarySet = null;
    public HashSet tertiarySet = null;

    @Override
    public void addEntry(AbstractDescriptor descriptor) throws XmlParseException {
        this.entries.add(descriptor);
    }

    @Override
    public final List getEntries() {
        return this.entries;
    }

    @Override
    public final Set getBlockedIds() {
        return null;
    }

    @Override
    public final Set getFavoriteIds() {
        return this.tertiarySet;
    }

    @Override
    public final Set getPendingIds() {
        return this.secondarySet;
    }

    @Override
    public final Set getVisibleIds() {
        return this.primarySet;
    }

    @Override
    public final String getStoreName() {
        return this.label;
    }

    @Override
    public final void setBlockedIds(HashSet hashSet) {
        // Not kept: getBlockedIds gives null here.
    }

    @Override
    public final void setFavoriteIds(HashSet hashSet) {
        this.tertiarySet = hashSet;
    }

    @Override
    public final void setPendingIds(HashSet hashSet) {
        this.secondarySet = hashSet;
    }

    @Override
    public final void setVisibleIds(HashSet hashSet) {
        this.primarySet = hashSet;
    }

    @Override
    public final void setStoreName(String str) {
        this.label = str;
    }
}

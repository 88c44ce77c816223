/*
 * Keeps a private list of entries and returns read-only lists built from it.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ItemListHolder {

    private final List<ListEntry> items = new ArrayList<>();

    public ItemListHolder(List<ListEntry> items) {
        // Null gives an empty holder; the entries of the caller's list are copied in, not the list
        // kept.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public List<ListEntry> getItems() {
        Collection items = this.items;
        ArrayList list = new ArrayList<>(items.size());
        Iterator iterator = items.iterator();
        // Each addNext call must advance the iterator, or this loop never ends.
        while (iterator.hasNext()) {
            Utils.addNext(iterator, list);
        }
        return Collections.unmodifiableList(list);
    }
}

/*
 * Wraps an ArrayList of ScheduledCall values and can be iterated over directly. clearMatching
 * cancels the task of every call bound to a given channel.
 */
package com.cyletec;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemList2 implements Iterable<ScheduledCall> {

    // 0 when wrapping a given list, 1 when created empty.
    public final int kind;
    public final ArrayList<ScheduledCall> items;

    public ItemList2(ArrayList<ScheduledCall> items) {
        this.kind = 0;
        this.items = items;
    }

    public ItemList2() {
        this.kind = 1;
        this.items = new ArrayList<>();
    }

    public final boolean clearMatching(AdWebView channel) {
        // Matches are collected first and compared by reference identity. The calls stay in items;
        // only their tasks are cancelled.
        List<ScheduledCall> toRemove = new ArrayList<>();
        for (ScheduledCall sc : items) {
            if (sc.channel == channel) toRemove.add(sc);
        }
        // The return value tells whether any call matched, not whether a cancel succeeded.
        if (toRemove.isEmpty()) return false;
        for (ScheduledCall sc : toRemove) {
            sc.task.cancel();
        }
        return true;
    }

    @NonNull
    @Override
    public Iterator<ScheduledCall> iterator() {
        return items.iterator();
    }
}

/*
 * Wraps a list of ScheduleItem values. anyMatches calls getClass() on every element, so a null
 * entry throws NullPointerException, and then it returns false.
 */
package com.cyletec;

import java.util.List;

public final class ScheduleItems {
    public final List<ScheduleItem> items;

    public ScheduleItems(List<ScheduleItem> items) {
        this.items = items;
    }

    public final boolean anyMatches() {
        List<ScheduleItem> items = this.items;
        int length = items.size();
        for (int i = 0; i < length; i++) {
            items.get(i).getClass();
        }
        return false;
    }
}

/*
 * Diff callback whose createItem returns a fresh plain Object on every call for kind 0 or 1, and
 * defers to DiffCallback2 for any other kind.
 */
package com.cyletec;

import java.util.List;

public final class PlaceholderList extends DiffCallback2 {
    public final int kind;

    public PlaceholderList(List list, List list2, BooleanCallback booleanCallback, int i) {
        super(list, list2, booleanCallback);
        this.kind = i;
    }

    @Override
    public Object createItem(int oldItemPosition, int newItemPosition) {
        int i = this.kind;
        return i != 0 ? i != 1 ? super.createItem(oldItemPosition, newItemPosition) : new Object() : new Object();
    }
}

/*
 * Tells a list diff how old and new items relate: items at the same position count as the same
 * item, and getChangePayload returns a fresh marker object when a tab item's id or a link item's
 * destination changed, otherwise null.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffCallback2 {
    public final List oldItems;
    public final List newItems;

    public ItemDiffCallback(ItemListOwner owner, ArrayList arrayList, List list) {
        super(arrayList, list, new DispatchFunction(13));
        this.oldItems = arrayList;
        this.newItems = list;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Positions are compared after widening to long, so old item 3 matches new item 3 whatever
        // its contents.
        return (long)oldItemPosition == newItemPosition;
    }

    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        ListItem3 oldItem = (ListItem3)oldItems.get(oldItemPosition);
        ListItem3 newItem = (ListItem3)newItems.get(newItemPosition);
        if ((oldItem instanceof TabItem) && (newItem instanceof TabItem) && ((TabItem)oldItem).item.id != ((TabItem)newItem).item.id) {
            // The new Object only serves as a non-null payload and carries no data.
            return new Object();
        }
        if ((oldItem instanceof LinkItem) && (newItem instanceof LinkItem)) {
            if (!Intrinsics.areEqual(((LinkItem)oldItem).destination, ((LinkItem)newItem).destination)) {
                return new Object();
            }
        }
        // Also reached for equal ids or destinations and for any pair of different item kinds.
        return null;
    }
}

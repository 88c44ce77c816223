package com.cyletec;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the list diff callback the adapters pass to DiffUtil.calculateDiff, written from its
 * callers: it compares the old and the new list item by item through the given item callback.
 */
public final class ListDiffCallback extends DiffUtil.Callback {
    public final List oldList;
    public final List newList;
    public final DiffUtil.ItemCallback itemCallback;

    public ListDiffCallback(List oldList, List newList, DiffUtil.ItemCallback itemCallback) {
        this.oldList = oldList;
        this.newList = newList;
        this.itemCallback = itemCallback;
    }

    public ListDiffCallback(List oldList, List newList, Function2<Object, Object, Boolean> sameItem) {
        this(oldList, newList, new DiffUtil.ItemCallback<Object>() {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return sameItem.invoke(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return sameItem.invoke(oldItem, newItem);
            }
        });
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return this.itemCallback.areItemsTheSame(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return this.itemCallback.areContentsTheSame(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return this.itemCallback.getChangePayload(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }
}

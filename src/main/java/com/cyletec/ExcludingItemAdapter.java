/*
 * Shows the presenter's menu list in a list view with one entry hidden, the one identical to the
 * menu's v field. updateSelectedIndex records that entry's position in excludedIndex, and getCount
 * and getItem shift around it. The index must therefore be recomputed whenever the menu changes,
 * which notifyDataSetChanged does before notifying observers.
 */
package com.cyletec;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class ExcludingItemAdapter extends BaseAdapter {
    /**
     * -1 means nothing is hidden; otherwise this is the hidden entry's position in the full list.
     */
    public int excludedIndex = -1;
    public final ExpandedMenuPresenter presenter;

    public ExcludingItemAdapter(ExpandedMenuPresenter expandedMenuPresenter) {
        this.presenter = expandedMenuPresenter;
        updateSelectedIndex();
    }

    public final void updateSelectedIndex() {
        qu5 menu = this.presenter.menu;
        xu5 expandedItem = menu.v;
        if (expandedItem != null) {
            menu.i();
            ArrayList items = menu.j;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                // Compares by identity, so only the first entry that is the same object is hidden;
                // an equal but distinct item stays visible.
                if (((xu5) items.get(i)) == expandedItem) {
                    this.excludedIndex = i;
                    return;
                }
            }
        }
        this.excludedIndex = -1;
    }

    @Override
    public final xu5 getItem(int i) {
        qu5 menu = this.presenter.menu;
        menu.i();
        ArrayList items = menu.j;
        // Example: with five entries and excludedIndex 2, the visible positions are 0 to 3, and
        // position 2 returns entry 3.
        int excluded = this.excludedIndex;
        // positions at or after the excluded entry shift by one
        return (xu5) items.get(excluded >= 0 && i >= excluded ? i + 1 : i);
    }

    @Override
    public final int getCount() {
        qu5 menu = this.presenter.menu;
        menu.i();
        int size = menu.j.size();
        int i = this.excludedIndex;
        // One fewer row while an entry is hidden, matching the shift in getItem.
        return i < 0 ? size : size - 1;
    }

    @Override
    public final long getItemId(int i) {
        // Ids are plain positions, so they change when the hidden entry moves.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            ExpandedMenuPresenter expandedMenuPresenter = this.presenter;
            // A recycled view is only rebound. A new row is inflated with attachToRoot false so
            // that the list view adds it itself.
            view = expandedMenuPresenter.inflater.inflate(expandedMenuPresenter.itemLayout, viewGroup, false);
        }
        ((MenuItemView) view).bind(getItem(i));
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The hidden index is refreshed first, so observers read counts that match the new list.
        updateSelectedIndex();
        super.notifyDataSetChanged();
    }
}

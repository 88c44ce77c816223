package com.cyletec;

import android.view.View;

/**
 * Click on a region row of the place lists: the region's place is visited (selected), as a
 * place chosen from the list (PlaceEventListener.onPlaceVisited).
 */
public final class RegionClickListener implements View.OnClickListener {
    public final int kind;
    public final RegionViewHolder holder;
    public final RegionItem item;

    public RegionClickListener(int kind, RegionViewHolder holder, RegionItem item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        holder.listener.onPlaceVisited(item.region, false);
    }
}

package com.cyletec;

import android.view.View;

/**
 * Stand-in written from its caller (FavoriteLocationViewHolder.bindItem): kind 0 is the row's
 * content click and hands the place to the holder's listener as entered; any other kind is the
 * favorite icon and hands it on as exited.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final FavoriteLocationViewHolder holder;
    public final PlaceListItem item;
    public final int kind;

    public ItemClickListener(FavoriteLocationViewHolder holder, PlaceListItem item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.holder.listener.onPlaceEntered(this.item);
        } else {
            this.holder.listener.onPlaceExited(this.item);
        }
    }
}

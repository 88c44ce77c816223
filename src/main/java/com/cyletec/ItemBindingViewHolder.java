/*
 * RecyclerView view holder whose item view is the loading binding's container. It keeps that
 * binding and a click callback. getClass fails fast on a null callback.
 */
package com.cyletec;

public final class ItemBindingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final LoadingViewHolder itemBinding;
    public final TravelerSelectionView callback;

    public ItemBindingViewHolder(LoadingViewHolder loadingViewHolder, TravelerSelectionView offerClickListener) {
        super(loadingViewHolder.container);
        offerClickListener.getClass();
        this.itemBinding = loadingViewHolder;
        this.callback = offerClickListener;
    }
}

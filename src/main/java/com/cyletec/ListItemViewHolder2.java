/*
 * Holds one list row's binding and attaches listeners to its three clickable views once, when the
 * holder is built. The row body reports through ClickListener2 and the two action views through
 * LegItemClickListener; each listener receives this holder.
 */
package com.cyletec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListItemViewHolder2 extends RecyclerView.ViewHolder {
    public final ListItemBinding binding;
    public final ReservationListener itemCallbacks;
    public TabItem callbacks;
    public final float spacingLarge;
    public final float spacingSmall;
    public final Context context;
    public final LayoutInflater inflater;
    public int selectedPosition;
    
    public ListItemViewHolder2(ListItemBinding listItemBinding, ReservationListener reservationListener) {
        // Rejects a null listener before any field is set.
        reservationListener.getClass();
        View root = listItemBinding.root;
        super(root);
        this.binding = listItemBinding;
        this.itemCallbacks = reservationListener;
        // Both spacings are read once here, as pixel values from the dp16 and dp8 dimension
        // resources.
        this.spacingLarge = root.getResources().getDimension(DimenRes.dp16);
        this.spacingSmall = root.getResources().getDimension(DimenRes.dp8);
        this.context = root.getContext();
        this.inflater = LayoutInflater.from(this.context);
        // -1 means that no position is selected yet.
        this.selectedPosition = -1;
        listItemBinding.itemLayout.setOnClickListener(new ClickListener2(11, this, listItemBinding));
        // Both action views use the same listener class and differ only in the index, 0 or 1,
        // passed with this holder.
        listItemBinding.firstActionView.setOnClickListener(new LegItemClickListener(this, 0));
        listItemBinding.secondActionView.setOnClickListener(new LegItemClickListener(this, 1));
    }
}

/*
 * RecyclerView holder that keeps the item binding and the adapter callback, and installs a click
 * listener on the root that receives this holder.
 */
package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

public final class RoundedViewHolder2 extends RecyclerView.ViewHolder {
    public final MultiRoleAdapter2 callback;

    public RoundedViewHolder2(RoundedItemBinding roundedView, MultiRoleAdapter2 callback) {
        super(roundedView.root);
        // Throws NullPointerException for a null callback before any field is set.
        callback.getClass();
        this.binding = roundedView;
        this.callback = callback;
        ViewExtensionsKt.setClickListener(roundedView.root, new SwitchCallback(this, 1));
    }

    public final RoundedItemBinding binding;
}

/*
 * A RecyclerView holder whose item view is the binding's container, keeping the binding and a
 * presenter for later use.
 */
package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class ItemViewHolder8 extends RecyclerView.ViewHolder {

    public final LoadingViewHolder binding;

    public final MultiRoleAdapter2 presenter;

    public ItemViewHolder8(LoadingViewHolder binding, MultiRoleAdapter2 multiRoleAdapter2) {
        super(binding.container);
        // A null presenter fails here with a NullPointerException naming presenter, before either
        // field is assigned.
        Objects.requireNonNull(multiRoleAdapter2, "presenter");
        this.binding = binding;
        this.presenter = multiRoleAdapter2;
    }

}

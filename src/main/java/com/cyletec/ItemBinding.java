package com.cyletec;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Item binding (the item view holders that pass its root view
 * to RecyclerView.ViewHolder).
 */
public final class ItemBinding implements ViewBinding {

    public final View root;

    public ItemBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

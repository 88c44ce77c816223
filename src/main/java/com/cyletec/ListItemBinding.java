package com.cyletec;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * List item binding (ListItemViewHolder2, ListViewHolder,
 * HeaderViewHolder): the root view and the views they read.
 */
public final class ListItemBinding implements ViewBinding {

    public final View root;
    public final View itemLayout;
    public final View firstActionView;
    public final View secondActionView;

    public ListItemBinding(View root, View itemLayout, View firstActionView, View secondActionView) {
        this.root = root;
        this.itemLayout = itemLayout;
        this.firstActionView = firstActionView;
        this.secondActionView = secondActionView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

package com.cyletec;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Shared binding holder of the small two-view layouts (the alternative connection flap keeps its
 * content and title text). layoutVariant tells which layout the two views come from.
 */
public final class ViewGroupBinding implements ViewBinding {

    public final View root;
    public final View first;
    public final View second;
    public final int layoutVariant;

    public ViewGroupBinding(View root, View first, View second, int layoutVariant) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.layoutVariant = layoutVariant;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

package com.cyletec;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Shared binding holder of the list item layouts that are a single view. secondView is the root,
 * firstView the view the item binds (the root itself in every caller); layoutVariant tells which
 * layout it comes from.
 */
public final class WrappedViewBinding implements ViewBinding {

    public final View firstView;
    public final View secondView;
    public final int layoutVariant;

    public WrappedViewBinding(View root, View view, int layoutVariant) {
        this.secondView = root;
        this.firstView = view;
        this.layoutVariant = layoutVariant;
    }

    @Override
    public View getRoot() {
        return secondView;
    }
}

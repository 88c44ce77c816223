package com.cyletec;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Shared binding holder of the list item layouts with a root and two child views. In the form with
 * a layoutVariant, secondView is the root and firstView and thirdView are the two children; in the
 * form without one (the tickets empty row), firstView is the root and secondView and thirdView are
 * the children. layoutVariant tells which layout the views come from.
 */
public final class TripleViewBinding implements ViewBinding {

    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final int layoutVariant;
    private final View root;

    public TripleViewBinding(View root, View first, View second, int layoutVariant) {
        this.root = root;
        this.secondView = root;
        this.firstView = first;
        this.thirdView = second;
        this.layoutVariant = layoutVariant;
    }

    public TripleViewBinding(View root, View second, View third) {
        this.root = root;
        this.firstView = root;
        this.secondView = second;
        this.thirdView = third;
        this.layoutVariant = -1;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

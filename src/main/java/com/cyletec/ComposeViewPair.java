/*
 * View binding over two ComposeViews whose root is the first; the second is reachable only through
 * its field.
 */
package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeViewPair implements ViewBinding {
    public final ComposeView first;
    public final ComposeView second;

    public ComposeViewPair(ComposeView composeView, ComposeView composeView2) {
        this.first = composeView;
        this.second = composeView2;
    }

    @Override
    public final View getRoot() {
        return this.first;
    }
}

package com.cyletec;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Child views of the connection detail header (ConnectionDetailHeaderView): the content stub, the
 * rounded content frame and the loading indicator; kind tells the layouts apart. Written from its
 * caller, which builds it after looking the views up.
 */
public final class ViewRefs implements ViewBinding {
    public final View root;
    public final View contentStub;
    public final View contentFrame;
    public final View loadingIndicator;
    public final int kind;

    public ViewRefs(View root, View contentStub, View contentFrame, View loadingIndicator, int kind) {
        this.root = root;
        this.contentStub = contentStub;
        this.contentFrame = contentFrame;
        this.loadingIndicator = loadingIndicator;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

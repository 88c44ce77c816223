package com.cyletec;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a connection card's status view (the content of CardViews.status), written from its
 * caller (ConnectionViewHolder): the trailing frame with the saved, not-saved and expired icons.
 */
public final class StatusViews implements ViewBinding {
    public final FrameLayout root;
    public final ImageView savedIcon;
    public final ImageView notSavedIcon;
    public final ImageView expiredIcon;

    public StatusViews(FrameLayout root, ImageView savedIcon, ImageView notSavedIcon, ImageView expiredIcon) {
        this.root = root;
        this.savedIcon = savedIcon;
        this.notSavedIcon = notSavedIcon;
        this.expiredIcon = expiredIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

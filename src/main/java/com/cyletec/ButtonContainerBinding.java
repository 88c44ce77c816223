package com.cyletec;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of a tickets list button row (a FrameLayout holding one MaterialButton), written from its
 * caller TicketingListAdapter; kind tells which row it binds (1 add abo, 2 add international).
 */
public final class ButtonContainerBinding implements ViewBinding {

    public final FrameLayout root;
    public final MaterialButton button;
    public final int kind;

    public ButtonContainerBinding(FrameLayout root, MaterialButton button, int kind) {
        this.root = root;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

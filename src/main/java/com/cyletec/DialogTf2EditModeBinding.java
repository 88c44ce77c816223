package com.cyletec;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the widget layout, written from its constructor call in EditModeDialogFragment.
 */
public final class DialogTf2EditModeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnAddImage;

    @NonNull
    public final TextView btnDeleteTile;

    @NonNull
    public final TextView editTitle;

    public DialogTf2EditModeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAddImage, @NonNull TextView btnDeleteTile, @NonNull TextView editTitle) {
        this.rootView = rootView;
        this.btnAddImage = btnAddImage;
        this.btnDeleteTile = btnDeleteTile;
        this.editTitle = editTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

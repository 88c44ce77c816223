package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Written from its caller (TimetableTouchFragment.createBinding): the touch timetable host keeps its
 * root, the edit-mode button and the logo row.
 */
public final class FragmentTimetableTouchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton openEditMode;

    @NonNull
    public final LinearLayout ubiqueLogo;

    public FragmentTimetableTouchBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialButton openEditMode,
            @NonNull LinearLayout ubiqueLogo) {
        this.root = root;
        this.openEditMode = openEditMode;
        this.ubiqueLogo = ubiqueLogo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

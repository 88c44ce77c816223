package com.cyletec;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.ubique.sbb.lib.views.EditTouchfahrplanConstraintLayout;
import ch.ubique.sbb.lib.views.EditTouchfahrplanGridLayout;
import ch.ubique.sbb.lib.views.HandleView;

/**
 * Stand-in written from its caller (TileEditorFragment.onViewCreated): the views of the touch
 * timetable edit screen that the fragment keeps.
 */
public final class EditTouchfahrplanBinding implements ViewBinding {
    private final EditTouchfahrplanConstraintLayout rootView;
    public final HandleView handle;
    public final LinearLayout handleOnboarding;
    public final ConstraintLayout handleTutorial;
    public final FrameLayout staticContainer;
    public final EditTouchfahrplanGridLayout staticGrid;

    public EditTouchfahrplanBinding(EditTouchfahrplanConstraintLayout rootView, HandleView handle,
            LinearLayout handleOnboarding, ConstraintLayout handleTutorial, FrameLayout staticContainer,
            EditTouchfahrplanGridLayout staticGrid) {
        this.rootView = rootView;
        this.handle = handle;
        this.handleOnboarding = handleOnboarding;
        this.handleTutorial = handleTutorial;
        this.staticContainer = staticContainer;
        this.staticGrid = staticGrid;
    }

    @Override
    public EditTouchfahrplanConstraintLayout getRoot() {
        return rootView;
    }
}

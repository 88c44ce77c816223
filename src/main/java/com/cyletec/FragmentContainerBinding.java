package com.cyletec;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a layout that is one FragmentContainerView (id contentFragment), written from its
 * constructor call in DialogWithContentFragment.
 */
public final class FragmentContainerBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView contentFragment;

    public FragmentContainerBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView contentFragment) {
        this.rootView = rootView;
        this.contentFragment = contentFragment;
    }

    public FragmentContainerBinding(@NonNull FragmentContainerView rootView, int kind) {
        this(rootView, rootView);
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }
}

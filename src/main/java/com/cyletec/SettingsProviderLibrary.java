package com.cyletec;

import kotlin.jvm.functions.Function0;

/**
 * The kinds of SettingsProvider that no file of the set or the build builds (0), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class SettingsProviderLibrary implements Function0 {
    public final int kind;
    public final TripOfferSelectionFragment fragment;

    SettingsProviderLibrary(TripOfferSelectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns the navigator from the fragment's lazily obtained view model. Any other
        // kind builds a controller for the fragment.
        switch (this.kind) {
            case 0:
                TripOfferSelectionFragment tripOfferSelectionFragment = this.fragment;
                int i = TripOfferSelectionFragment.ZERO;
                return (TripNavigator) ((Activity2) tripOfferSelectionFragment.viewModelLazy.getValue()).getNavigator();
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}

/*
 * Function0 that builds a new controller for the held fragment through
 * TripOfferSelectionFragment.createController each time it is invoked.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

public final class SettingsProvider implements Function0 {
    public final int kind;
    public final TripOfferSelectionFragment fragment;

    public SettingsProvider(TripOfferSelectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // There is only a default branch, so every kind value builds the controller.
        switch (this.kind) {
            default:
                TripOfferSelectionFragment tripOfferSelectionFragment2 = this.fragment;
                return TripOfferSelectionFragment.createController(tripOfferSelectionFragment2);
        }
    }
}

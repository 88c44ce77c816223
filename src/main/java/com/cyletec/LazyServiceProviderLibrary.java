package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function0;

/**
 * The default kind of LazyServiceProvider (the view model's controller; no version of
 * EasyRideViewModel has getController and nothing builds that kind any more), moved out of it as it
 * stands; this file stays out of the build.
 */
final class LazyServiceProviderLibrary implements Function0 {
    public final int id;
    public final EasyRideViewModel viewModel;

    LazyServiceProviderLibrary(EasyRideViewModel viewModel, int i) {
        this.id = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        EasyRideViewModel viewModel = this.viewModel;
        // Id 0 yields the shared CheckInManager, and any other id yields the controller.
        switch (this.id) {
            default:
                TravelSelectionView selectTripController = viewModel.getController();
                selectTripController.getClass();
                // Throws ClassCastException if the controller is a different TravelSelectionView
                // type.
                return (SelectTripController) selectTripController;
        }
    }
}

package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Mode 0 builds a ProviderFactory2 from services looked up through the context. Every other mode
 * closes the screen and returns gca.a.
 */
public final class ViewModelInitializer implements Function0 {
    public final int mode;
    public final DepartureTableFragment fragment;

    public ViewModelInitializer(DepartureTableFragment departureTableFragment, int i) {
        this.mode = i;
        this.fragment = departureTableFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        DepartureTableFragment departureTableFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                // requireContext throws IllegalStateException unless the fragment is attached.
                Context contextRequireContext = departureTableFragment.requireContext();
                contextRequireContext.getClass();
                ApiClient apiClient = ApiClient.serviceLocator.get(contextRequireContext);
                // The location source is FeatureSettings' process-wide instance; the fifth value
                // (another version's place store, Value kind 10) is read by nothing in
                // DepartureTableViewModel.
                FeatureSettings multiFunctionHandler = FeatureSettings.getInstance(contextRequireContext);
                return new ProviderFactory2(apiClient, multiFunctionHandler, new TicketConfigRepository(2, contextRequireContext), DynamicModuleRegistry.DEFAULT_OPTIONS.get(contextRequireContext), null);
            }
            default: {
                // The error view's retry (showErrorMessage sets hasRetry): closeScreen stands in no
                // version of the page; the page reloads its table (refresh, as on resume).
                departureTableFragment.refresh();
                return unit;
            }
        }
    }
}

package com.cyletec

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Written from its callers (the timetable tabs, TimetableFragment and TimetableWithMapFragment):
 * builds the tab's [TimetableViewModel] from the services looked up through the context, as
 * ViewModelInitializer builds the departure table's factory, with the fragment's saved state.
 * The view model's ServiceFactory slot is the ad-signal provider under a merged name; the view model
 * never reads it (its backend calls go through ApiClient.serviceFactory), so none is built for it.
 */
class TimetableViewModelFactory(private val fragment: Fragment) :
    AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val context = fragment.requireContext()
        @Suppress("UNCHECKED_CAST")
        return TimetableViewModel(
            Analytics.defaultConfig.getInstance(context),
            ApiClient.serviceLocator.get(context),
            null,
            FeatureSettings.getInstance(context),
            DynamicModuleRegistry.DEFAULT_OPTIONS.get(context),
            handle,
        ) as T
    }
}

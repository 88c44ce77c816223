package com.cyletec

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Written from its callers (the timetable tabs, TimetableFragment and TimetableWithMapFragment):
 * builds the tab's [TimetableViewModel] from the services looked up through the context, as
 * ViewModelInitializer builds the departure table's factory, with the fragment's saved state.
 */
class TimetableViewModelFactory(private val fragment: Fragment) :
    AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val context = fragment.requireContext()
        @Suppress("UNCHECKED_CAST")
        return TimetableViewModel(
            Analytics.defaultConfig.getInstance(context),
            ApiClient.serviceLocator.get(context),
            FeatureSettings.getInstance(context),
            DynamicModuleRegistry.DEFAULT_OPTIONS.get(context),
            handle,
        ) as T
    }
}

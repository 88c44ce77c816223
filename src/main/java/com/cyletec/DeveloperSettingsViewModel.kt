package com.cyletec

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Stand-in written from DeveloperSettingsFragment's calls: the developer screen's view model, whose
 * state tells whether the screenshot-prevention opt-out is offered. No file shows what allows it,
 * so the state starts with the option not offered.
 */
class DeveloperSettingsViewModel(val settingsStore: AppPreferences) : ViewModel() {

    data class State(val canIgnoreScreenshotPrevention: Boolean = false)

    private val mutableState = MutableStateFlow(State())

    val state: StateFlow<State> = mutableState.asStateFlow()

    class Factory(private val context: Context) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            DeveloperSettingsViewModel(AppPreferences.get(context)) as T
    }
}

package com.cyletec

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull

class TimeSliderLoader(private val fragment: RouteFragment) {

    suspend fun load() {
        // This waits for the first non-null trip; if the flow ends without one, the slider is left
        // unchanged.
        val overview = fragment.viewModel.trip.filterNotNull().firstOrNull() ?: return
        fragment.binding.debugTimeSlider.apply{
            // Old listeners are cleared first so that calling load again does not stack them.
            clearOnChangeListeners()
            // A moved slider sets the trip's debug time (the other version's TimeSliderItem).
            addOnChangeListener { _, value, _ ->
                fragment.viewModel.sliderTime.value = ConnectionDetailViewModel.adjustedTripTime(value, overview)
            }
            // The label shows the time the slider stands for.
            setLabelFormatter {
                DateTimeUtils.formatTime(
                    ConnectionDetailViewModel.adjustedTripTime(it, overview).toLocalTime(),
                    DatePattern.PATTERN_HOUR_MINUTE
                )
            }
            // The header's long click toggles the slider, stores the choice and sets the debug
            // time (the host's header stands for the other version's sticky footer).
            fragment.getHostFragment().headerView.setOnContentLongClickListener(TimeSliderLongClickListener(this, fragment, overview))
            val settings = AppPreferences.getInstance(fragment.requireContext())
            // A stored preference wins over the resource default, which is used only when none is
            // stored.
            isVisible = settings.preferences.getBoolean(
                "JOURNEY_COMPANION_TIME_SLIDER_ENABLED",
                fragment.resources.getBoolean(R.bool.pref_companion_slider_enabled_default)
            )
        }
    }

    fun onSliderChanged(value: Int) {
        fragment.applyBottomSheetOffset(value)
    }
}

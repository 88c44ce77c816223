package com.cyletec

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull

class TimeSliderLoader(private val fragment: RouteFragment) {

    suspend fun load() {
        // This waits for the first non-null trip; if the flow ends without one, the slider is left
        // unchanged.
        val overview = fragment.viewModel.trip.filterNotNull().firstOrNull() ?: return
        (fragment.binding as ConnectionDetailMapBinding).debugTimeSlider.apply{
            // Old listeners are cleared first so that calling load again does not stack them.
            clearOnChangeListeners()
            addOnChangeListener(TimeSliderItem(fragment, overview))
            setLabelFormatter { fragment.getTimeSliderText(overview, it) }
            fragment.hostFragment.stickyFooterFragment.setOnContentLongClickListener(TimeSliderLongClickListener(this, fragment, overview))
            val settings = fragment.tripProvider.value
            // A stored preference wins over defaultEnabled, which is used only when none is
            // stored.
            isVisible = settings.preferences.getBoolean("JOURNEY_COMPANION_TIME_SLIDER_ENABLED", settings.defaultEnabled)
        }
    }

    fun onSliderChanged(value: Int) {
        fragment.applyBottomSheetOffset(value)
    }
}

/*
 * Reuses the timetable-with-map screen, and after the parent builds the view it hides the filter
 * icon and direction change views.
 */
package com.cyletec

import android.os.Bundle
import android.view.View

class HiddenViewsFragment : TimetableWithMapFragment() {

    companion object {
        val FACTORY = HiddenViewsFactory()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The `!!` throws if the parent has no binding.
        val binding = binding!!
        binding.filterIconView.visibility = View.GONE
        binding.directionChangeView.visibility = View.GONE
    }
}

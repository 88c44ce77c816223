/*
 * Shows or hides the parts of a ticket selection screen for the current step and records a
 * tracking screen for it. Visibility uses the raw View constants 0 for visible and 8 for gone. The
 * date and traveler containers are compared against the step by enum declaration order, so once
 * their step is reached they stay visible at every step declared after it. Entering the date step
 * also stores a preference flag that the explore calendar was shown. A final per-step branch moves
 * focus, hides the keyboard or refreshes the picker, and tracks a screen name.
 */
package com.cyletec

import com.cyletec.CheckoutPhase as SelectionStep

import androidx.constraintlayout.widget.ConstraintLayout
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.views.DepDestView
import java.util.Collections

class SelectionStateCollector(
    private val views: SelectionViews,
    private val viewModel: TicketingFragment,
) {
    suspend fun collect(step: SelectionStep) {
        views.depDest.visibility = if (step == SelectionStep.DEPDEST_SELECTION) 0 else 8
        views.depDestExtra.visibility = if (step == SelectionStep.DEPDEST_SELECTION) 0 else 8
        // The search panel is the reverse of depDest: it is gone only at DEPDEST_SELECTION and
        // visible at every other step.
        views.searchPanel.visibility = when (step) {
            SelectionStep.DEPDEST_SELECTION -> 8
            else -> 0
        }
        // The comparison uses enum declaration order, so the container is visible at
        // DATE_SELECTION and at any step declared after it.
        views.dateContainer.visibility = when {
            step >= SelectionStep.DATE_SELECTION -> 0
            else -> 8
        }

        val params = views.dateContainer.layoutParams as ConstraintLayout.LayoutParams
        params.l = if (step == SelectionStep.DATE_SELECTION) 0 else -1
        views.dateContainer.layoutParams = params

        views.calendarPicker.visibility = if (step == SelectionStep.DATE_SELECTION) 0 else 8
        views.calendarHeader.visibility = if (step == SelectionStep.DATE_SELECTION) 0 else 8
        // The summary is the inverse of the calendar pair: the full calendar shows only at the
        // date step, and the summary shows at every other step.
        views.dateSummary.visibility = if (step == SelectionStep.DATE_SELECTION) 8 else 0

        // The flag is written each time the date step is shown, not just the first time.
        if (step == SelectionStep.DATE_SELECTION) {
            (viewModel.dateFormatLazy.value as Analytics).prefs.storeBoolean(
                "HAS_SHOWN_EXPLORE_CALENDAR",
                true,
            )
        }

        views.travelersContainer.visibility = when {
            step >= SelectionStep.TRAVELERS_SELECTION -> 0
            else -> 8
        }
        views.travelersSummary.visibility = when {
            step >= SelectionStep.TRAVELERS_SELECTION -> 0
            else -> 8
        }

        when (step) {
            SelectionStep.DEPDEST_SELECTION -> {
                val slotDepdest = DepDestView.InputSlot.DESTINATION
                views.depDest.requestFocus(slotDepdest)
                val tracker = viewModel.getTracker()
                // The departure of the current connection input is sent as
                // default_departure_station, and a null place or display name is sent as an empty
                // string.
                val place: Place? =
                    (viewModel.getViewModel().connectionInput.state.value as InputForConnection).departure
                val displayName = place?.displayName
                tracker.trackScreen(
                    TrackingScreen(
                        "Planen",
                        false,
                        Collections.singletonMap("default_departure_station", displayName ?: ""),
                    ),
                    null,
                )
            }

            SelectionStep.DATE_SELECTION -> {
                DpConverter.hideKeyboard(views.depDest)
                // isOutBound holds while no outward selection exists. isInBound is checked second,
                // so it applies only once an outward selection exists and no return selection
                // does. When both are set, the plain picker name is tracked.
                val isOutBound = viewModel.getViewModel().outwardSelection.state.value == null
                val isInBound = viewModel.getViewModel().returnSelection.state.value == null
                if (isOutBound) {
                    val tracker = viewModel.getTracker()
                    val trackingScreen = TrackingScreen("Date-Time-Picker Hinfahrt")
                    tracker.trackScreen(trackingScreen, null)
                } else if (isInBound) {
                    val tracker = viewModel.getTracker()
                    val trackingScreen = TrackingScreen("Date-Time-Picker Rückfahrt")
                    tracker.trackScreen(trackingScreen, null)
                } else {
                    val tracker = viewModel.getTracker()
                    val trackingScreen = TrackingScreen("Date-Time-Picker")
                    tracker.trackScreen(trackingScreen, null)
                }
                views.dateTimePicker.refresh()
            }

            SelectionStep.TRAVELERS_SELECTION -> {
                val tracker = viewModel.getTracker()
                tracker.trackScreen(
                    TrackingScreen("Planen Übersicht"),
                    null,
                )
            }
        }
    }
}

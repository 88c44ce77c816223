package com.cyletec

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace

/**
 * The deck list's items (CoachLayoutContent remembers one and hands it to the LazyColumn): one
 * Deck per coach of the availabilities, in their order, drawn from the coach's layout (a coach
 * without one leaves its item empty, so that item indices stay coach indices). When accessibility
 * is on, the coach the formation scrolled to gets the focus flag; a place getting accessibility
 * focus and the go-to-formation action bring that coach into the formation; go-to-summary runs
 * onSummary.
 */
class SeatLayoutState(
    private val coachLayouts: List<CoachLayoutInfo?>,
    private val accessibilityActive: Boolean,
    private val selectedPlaces: Set<*>,
    private val scrollTarget: Int?,
    private val onPlaceSelected: (SelectedPlace) -> Unit,
    private val onSummary: () -> Unit,
    private val onCoachVisible: (Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(coachLayouts.size) { index ->
            val layout = coachLayouts[index]
            if (layout != null) {
                val images = layout.decksImages
                val image = if (isSystemInDarkTheme()) images.darkMode else images.lightMode
                GraphicalReservationContent.INSTANCE.Deck(
                    layout.coachNumber, images.dimensions, image, layout.places, selectedPlaces, layout.deckDtoLevel,
                    accessibilityActive && index == scrollTarget, { onCoachVisible(index) }, onPlaceSelected,
                    onSummary, { onCoachVisible(index) }, currentComposer, 0,
                )
            }
        }
    }
}

package com.cyletec

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import ch.sbb.mobile.android.vnext.common.dto.ticketing.CoachDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.CoachPlaceDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationAvailabilitiesResponseDto
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace
import kotlinx.coroutines.CoroutineScope

/**
 * The blocks GraphicalReservationContent hands to the Compose runtime whose decompiled classes stand
 * nowhere (b71, q61, pg0, y kind 15; written from their call sites), in a form Java can call.
 */
object GraphicalReservationBlocks {
    /**
     * ReservationContent's start effect (was b71): the deck list scrolls to the coach of the first
     * selected place, if any.
     */
    @JvmStatic
    fun scrollToSelection(
        deckListState: LazyListState,
        selectedPlaces: Set<*>?,
        availabilities: ReservationAvailabilitiesResponseDto,
    ): suspend CoroutineScope.() -> Unit = {
        val coachNumber = selectedPlaces?.filterIsInstance<SelectedPlace>()?.firstOrNull()?.coachNumber
        val index = availabilities.coaches.indexOfFirst { it.coachNumber != null && it.coachNumber == coachNumber }
        if (index >= 0) deckListState.scrollToItem(index)
    }

    /**
     * Formation's row items (was q61): one Coach per coach of the availabilities; the coach at
     * scrollTarget brings itself into view, then onScrolled resets the target.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    fun formationItems(
        availabilities: ReservationAvailabilitiesResponseDto,
        locationType: LocationType2,
        selectedCoachIndex: Int,
        scrollTarget: Int?,
        onScrolled: () -> Unit,
        onCoachClick: (Int) -> Unit,
    ): LazyListScope.() -> Unit = {
        val coaches = availabilities.coaches
        items(coaches.size) { index ->
            val requester = remember { BringIntoViewRequester() }
            if (scrollTarget == index) {
                LaunchedEffect(scrollTarget) {
                    requester.bringIntoView()
                    onScrolled()
                }
            }
            Box(Modifier.bringIntoViewRequester(requester)) {
                GraphicalReservationContent.INSTANCE.Coach(
                    coaches[index], availabilities.serviceAttributes, locationType, index == selectedCoachIndex,
                    false, {}, { onCoachClick(index) }, currentComposer, 0,
                )
            }
        }
    }

    /**
     * A place's semantics (was pg0): its accessibility text, and the go-to-formation and
     * go-to-summary actions.
     */
    @JvmStatic
    fun placeSemantics(
        place: CoachPlaceDto,
        goToFormation: String,
        onGoToFormation: () -> Unit,
        goToSummary: String,
        onGoToSummary: () -> Unit,
    ): SemanticsPropertyReceiver.() -> Unit = {
        contentDescription = place.accessibilityText
        customActions = listOf(
            CustomAccessibilityAction(goToFormation) { onGoToFormation(); true },
            CustomAccessibilityAction(goToSummary) { onGoToSummary(); true },
        )
    }

    /** A bookable coach's semantics (was y kind 15): its formation accessibility text. */
    @JvmStatic
    fun coachSemantics(coach: CoachDto): SemanticsPropertyReceiver.() -> Unit = {
        contentDescription = coach.trainFormationAccessibilityText
    }
}

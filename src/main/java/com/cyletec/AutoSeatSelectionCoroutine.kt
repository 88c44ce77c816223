/*
 * Scrolls the seat map to one seat, but only while the list still rests at its top. The target is
 * the selected place with the lowest coach and place number, or else the first enabled place on
 * the requested deck. Its coach becomes the list item, and its scaled x coordinate becomes the
 * offset into that item.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.ticketing.CoachDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationAvailabilitiesResponseDto
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace
import kotlin.math.roundToInt

internal suspend fun autoSeatSelection(
    seatMapState: ListScrollState,
    selectedPlaces: Set<SelectedPlace>,
    availabilities: ReservationAvailabilitiesResponseDto,
    density: ScreenDensity,
    width: Long,
    level: DeckLevel,
) {
    val coaches = availabilities.coaches
    // Any earlier scroll, by index or by offset, leaves the position as it is.
    if (seatMapState.firstVisibleIndex() != 0 || seatMapState.firstVisibleOffset() != 0) return
    // Without a selection, fall back to the first enabled place on the requested deck level
    val selected = selectedPlaces.sortedWith(compareBy<SelectedPlace>({ it.coachNumber }, { it.placeNumber })).firstOrNull()
        ?: coaches.filterIsInstance<CoachDto.BookableCoach>().firstNotNullOfOrNull { coach ->
            coach.getDeck(level)?.sortedPlaces?.firstOrNull { it.enabled }?.let {
                SelectedPlace(
                    placeId = it.placeId,
                    placeNumber = it.placeNumber,
                    coachNumber = coach.getCoachNumber(),
                    accommodationType = it.accommodationType,
                    deckLevel = coach.findDistinctDeckLevel(it),
                    fee = it.fee?.toPriceModel(),
                    infoText = it.textInfos,
                )
            }
        } ?: return

    val targetPlaceId = selected.placeId
    // indexOfFirst gives -1 when no coach carries the number, which ends the function.
    val targetCoachIndex = coaches.indexOfFirst { it.getCoachNumber() == selected.coachNumber }.takeIf { it >= 0 } ?: return
    val targetCoach = coaches[targetCoachIndex] as? CoachDto.BookableCoach ?: return
    // All decks are searched, not only level, because a selected place may sit on another deck.
    val targetDeck = targetCoach.getDecks().firstOrNull { d -> d.places.any { it.placeId == targetPlaceId } } ?: return
    val targetPlace = targetDeck.places.firstOrNull { it.placeId == targetPlaceId } ?: return

    // Ratio of the usable width, less 2 × 40 dp, to the deck image width; for example, a width of
    // 400 dp and an image 160 wide give (400 - 80) / 160 = 2.
    val placesPerPage = (density.toDp(PackedSize.width(width)) - 2 * 40.0f) / (targetDeck.deckImages.dimensions.width)
    val pageOffset = density.toPx(targetPlace.coordinates.x) * placesPerPage
    val targetOffset = pageOffset.roundToInt() - PackedSize.height(width) / 3

    seatMapState.scroll(ScrollPriority.Default) { seatMapState.snapToItem(targetCoachIndex, targetOffset) }
}

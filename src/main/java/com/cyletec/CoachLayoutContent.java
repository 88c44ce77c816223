/*
 * Composable content lambda that fills a constraint-aware box with the seat-reservation deck view.
 * On each run it reads the container size from the scope, draws ReservationContent, starts a
 * scroll effect keyed on scrollTarget, maps every coach to its layout for deckLevel, and hands a
 * remembered SeatLayoutState to a LazyColumn as its item builder. The one listState is shared by
 * ReservationContent, the scroll effect and the LazyColumn, so all three see and move the same
 * scroll position.
 */
package com.cyletec;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.CoachDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationAvailabilitiesResponseDto;

import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * GraphicalReservationContent.DeckArea's BoxWithConstraints content: the scroll-to-selection
 * effect (ReservationContent), the scroll to the coach the formation asked for, then the list of
 * the coaches' decks (SeatLayoutState).
 */
public final class CoachLayoutContent implements Function3 {
    public final ReservationAvailabilitiesResponseDto availabilities;
    public final Set selectedPlaces;
    public final LocationType2 deckLevel;
    public final LazyListState listState;
    public final boolean accessibilityActive;
    /**
     * Nullable; it is the LaunchedEffect key below, so each new value restarts the scroll
     * coroutine, and it is also passed into SeatLayoutState.
     */
    public final Integer scrollTarget;
    public final Function0 onScrolled;
    public final Function1 onPlaceSelected;
    public final Function0 onSummary;
    public final Function1 onCoachVisible;

    public CoachLayoutContent(ReservationAvailabilitiesResponseDto availabilities, Set selectedPlaces, LocationType2 deckLevel, LazyListState listState, boolean accessibilityActive, Integer scrollTarget, Function0 onScrolled, Function1 onPlaceSelected, Function0 onSummary, Function1 onCoachVisible) {
        this.availabilities = availabilities;
        this.selectedPlaces = selectedPlaces;
        this.deckLevel = deckLevel;
        this.listState = listState;
        this.accessibilityActive = accessibilityActive;
        this.scrollTarget = scrollTarget;
        this.onScrolled = onScrolled;
        this.onPlaceSelected = onPlaceSelected;
        this.onSummary = onSummary;
        this.onCoachVisible = onCoachVisible;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeObj;
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // Bits 0x6 hold the scope's change state, and 0 means unknown, so the composer is asked: 4
        // records changed, 2 records unchanged.
        if ((changed & 0x6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // The body is skipped only when the masked bits equal 18 (0x12), meaning the scope is
        // reported unchanged and the force bit 0x1 is clear; for example changed 18 skips, while
        // 19 or 20 runs.
        boolean shouldRun = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
            // Packed long taken from the box scope and passed on so ReservationContent works with
            // the available size.
            long constraints = DeckSupport.containerSize(scope);
            GraphicalReservationContent reservationContent = GraphicalReservationContent.INSTANCE;
            ReservationAvailabilitiesResponseDto availabilities = this.availabilities;
            Set selectedPlaces = this.selectedPlaces;
            LocationType2 deckLevel = this.deckLevel;
            LazyListState listState = this.listState;
            reservationContent.ReservationContent(availabilities, selectedPlaces, deckLevel, constraints, listState, composerImpl, 0);
            // The coach the formation asked for (scrollTarget) is scrolled to, then onScrolled resets it.
            boolean scrollInvalid = composerImpl.changed(listState) | composerImpl.changed(this.scrollTarget) | composerImpl.changedInstance(this.onScrolled);
            // First remembered slot of this group; the composer hands slots back in the order they
            // are read, so this must stay ahead of the grid content's slot.
            Object scrollEffect = composerImpl.rememberedValue();
            // The Empty sentinel marks a slot never written, so the first composition always
            // builds the effect even when no input reports a change.
            if (scrollInvalid || scrollEffect == Composer.Companion.getEmpty()) {
                scrollEffect = DeckSupport.scrollToCoach(listState, this.scrollTarget, this.onScrolled);
                composerImpl.updateRememberedValue(scrollEffect);
            }
            // Keyed only on scrollTarget: a new target cancels the running coroutine and starts
            // the remembered block again, while an equal target leaves it running.
            EffectsKt.LaunchedEffect(this.scrollTarget, (Function2) scrollEffect, composerImpl, 0);
            Iterable coaches = availabilities.getCoaches();
            // There is one layout per coach, in the same order as the availabilities response.
            ArrayList coachLayouts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(coaches, 10));
            for (CoachDto coach : (Iterable<CoachDto>) coaches) {
                // deckLevel picks which deck of each coach is laid out, the same level that is
                // passed to ReservationContent above.
                coachLayouts.add(coach.getCoachLayoutInfo(deckLevel));
            }
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.HorizontalOrVertical arrangement = Arrangements.spacedBy(4.0F);
            PaddingValues padding = DeckSupport.padding(40.0F, 16.0F, 40.0F, 16.0F);
            boolean layoutsChanged = composerImpl.changedInstance(coachLayouts);
            boolean accessibilityActive = this.accessibilityActive;
            // Every value captured by the grid state joins this check. If one were left out, a
            // stale state would keep old callbacks or selectedPlaces.
            boolean invalid = layoutsChanged | composerImpl.changed(accessibilityActive) | composerImpl.changedInstance(selectedPlaces);
            Integer scrollTarget = this.scrollTarget;
            invalid = invalid | composerImpl.changed(scrollTarget);
            Function1 onPlaceSelected = this.onPlaceSelected;
            invalid = invalid | composerImpl.changed(onPlaceSelected);
            Function0 onSummary = this.onSummary;
            invalid = invalid | composerImpl.changed(onSummary);
            Function1 onCoachVisible = this.onCoachVisible;
            invalid = invalid | composerImpl.changed(onCoachVisible);
            // the grid content is remembered until one of its inputs changes
            Object content = composerImpl.rememberedValue();
            if (invalid || content == Composer.Companion.getEmpty()) {
                // Rebuilt from the current field values whenever any check above reports a change;
                // otherwise the old instance is reused, which keeps the LazyColumn's content
                // lambda stable.
                content = new SeatLayoutState(coachLayouts, accessibilityActive, selectedPlaces, scrollTarget, onPlaceSelected, onSummary, onCoachVisible);
                composerImpl.updateRememberedValue(content);
            }
            // The mask 320 is 64 + 256, bits 6 and 8, exactly the two arguments passed as null, so
            // those take their default values.
            LazyDslKt.LazyColumn(Modifier.Companion, listState, padding, false, arrangement, alignment, null, true, null, (Function1) content, composerImpl, 0, 320);
        } else {
            // Skipping leaves the previously emitted UI and the remembered slots as they were.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

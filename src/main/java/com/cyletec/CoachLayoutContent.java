package com.cyletec;
import androidx.compose.runtime.Composer;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.CoachDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationAvailabilitiesResponseDto;

import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Draws the reservation content and then the coach seat grid inside box constraints.
 */
public final class CoachLayoutContent implements Function3 {
    public final ReservationAvailabilitiesResponseDto availability;
    public final Set selections;
    public final CoachLayoutParams layoutParams;
    public final ReservationTheme theme;
    public final boolean showLabels;
    public final Integer selectedCoach;
    public final Function0 onSeatClick;
    public final BooleanCallback onCoachClick;
    public final Function0 onSeatLongClick;
    public final BooleanCallback onCoachLongClick;

    public CoachLayoutContent(ReservationAvailabilitiesResponseDto availability, Set selections, CoachLayoutParams layoutParams, ReservationTheme theme, boolean showLabels, Integer selectedCoach, Function0 onSeatClick, BooleanCallback onCoachClick, Function0 onSeatLongClick, BooleanCallback onCoachLongClick) {
        this.availability = availability;
        this.selections = selections;
        this.layoutParams = layoutParams;
        this.theme = theme;
        this.showLabels = showLabels;
        this.selectedCoach = selectedCoach;
        this.onSeatClick = onSeatClick;
        this.onCoachClick = onCoachClick;
        this.onSeatLongClick = onSeatLongClick;
        this.onCoachLongClick = onCoachLongClick;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeObj;
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if ((changed & 0x6) == 0) {
            changed |= ((Composer) composer).changed(scope) ? 4 : 2;
        }
        boolean shouldRun = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
            // The constraints from the enclosing box size the reservation content.
            long constraints = scope.constraints;
            GraphicalReservationContent reservationContent = GraphicalReservationContent.INSTANCE;
            ReservationAvailabilitiesResponseDto availability = this.availability;
            Set selections = this.selections;
            CoachLayoutParams layoutParams = this.layoutParams;
            ReservationTheme theme = this.theme;
            // The reservation content is emitted before the grid, so the two keep this order in
            // composition.
            reservationContent.ReservationContent(availability, selections, layoutParams, constraints, theme, composerImpl, 1597448);
            Iterable coaches = availability.coaches;
            // There is one layout per coach, in the same order as the availability response.
            ArrayList coachLayouts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(coaches, 10));
            for (CoachDto coach : (Iterable<CoachDto>) coaches) {
                coachLayouts.add(coach.getCoachLayoutInfo(layoutParams));
            }
            VerticalAlignment alignment = AlignmentDefaults.center;
            // The grid items are spaced 4 apart.
            SpacedArrangement arrangement = new SpacedArrangement(4.0F, true, new ArrangementAlignment((byte) 0, 1));
            // The padding is 40 at start and end and 16 at top and bottom.
            PaddingValues padding = new PaddingValues(40.0F, 16.0F, 40.0F, 16.0F);
            boolean layoutsChanged = composerImpl.changedInstance(coachLayouts);
            boolean showLabels = this.showLabels;
            // Every value captured by the grid state joins this check. If one were left out, a
            // stale state would keep old callbacks or selections.
            boolean invalid = layoutsChanged | composerImpl.changed(showLabels) | composerImpl.changedInstance(selections);
            Integer selectedCoach = this.selectedCoach;
            invalid = invalid | composerImpl.changed(selectedCoach);
            Function0 onSeatClick = this.onSeatClick;
            invalid = invalid | composerImpl.changed(onSeatClick);
            BooleanCallback onCoachClick = this.onCoachClick;
            invalid = invalid | composerImpl.changed(onCoachClick);
            Function0 onSeatLongClick = this.onSeatLongClick;
            invalid = invalid | composerImpl.changed(onSeatLongClick);
            BooleanCallback onCoachLongClick = this.onCoachLongClick;
            invalid = invalid | composerImpl.changed(onCoachLongClick);
            // the grid content is remembered until one of its inputs changes
            Object content = composerImpl.rememberedValue();
            if (invalid || content == EmptyValue.INSTANCE) {
                content = new SeatLayoutState(coachLayouts, showLabels, selections, selectedCoach, onSeatClick, onCoachClick, onSeatLongClick, onCoachLongClick);
                composerImpl.updateRememberedValue(content);
            }
            SeatLayoutGrid.SeatLayoutGrid(24966, 488, null, arrangement, null, composerImpl, null, (BooleanCallback) content, theme, alignment, padding, false);
        } else {
            // Skipping leaves the earlier output of this group in place.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

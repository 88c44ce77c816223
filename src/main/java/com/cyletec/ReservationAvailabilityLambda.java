/*
 * Adapts one call of GraphicalReservationContent.Badge into a two-argument function. The
 * constructor captures the receiver, the reservation availabilities, the trip index, the selected
 * availability, the four handlers and a changed mask. Each invoke replays Badge with those same
 * captured values and the Composer it is given, so repeated invocations receive identical inputs
 * apart from the Composer.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationAvailabilitiesResponseDto;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ReservationAvailabilityLambda implements Function2 {
    public final GraphicalReservationContent this$0;
    public final ReservationAvailabilitiesResponseDto $reservationAvailabilities;
    public final int $tripIndex;
    public final Integer $selectedReservationAvailability;
    public final SelectHandler $onSelect;
    public final BackHandler $onBack;
    public final RetryHandler $onRetry;
    public final FinishHandler $onSimulationFinished;
    /**
     * Changed mask captured at creation. invoke ORs 1 into it before passing it through
     * updateChangedFlags, so the changed argument given to invoke plays no part in the flags Badge
     * receives.
     */
    public final int $$changed;

    public ReservationAvailabilityLambda(GraphicalReservationContent graphicalReservationContent, ReservationAvailabilitiesResponseDto reservationAvailabilitiesResponseDto, int tripIndex, Integer selectedReservationAvailability, SelectHandler onSelect, BackHandler onBack, RetryHandler onRetry, FinishHandler onSimulationFinished, int changed) {
        this.this$0 = graphicalReservationContent;
        this.$reservationAvailabilities = reservationAvailabilitiesResponseDto;
        this.$tripIndex = tripIndex;
        this.$selectedReservationAvailability = selectedReservationAvailability;
        this.$onSelect = onSelect;
        this.$onBack = onBack;
        this.$onRetry = onRetry;
        this.$onSimulationFinished = onSimulationFinished;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        ((Integer) changedArgument).intValue();
        this.this$0.Badge(this.$reservationAvailabilities, this.$tripIndex, this.$selectedReservationAvailability, this.$onSelect, this.$onBack, this.$onRetry, this.$onSimulationFinished, composer, ConnectionFilterFdoConnectionLambda.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * A flow collector bound to a checkout view model, with kind choosing what each emitted value
 * does. Kind 0 forwards each new connection input to the view model. Any other kind treats values
 * as travel dates. When the departure and destination of the current connection are both stations,
 * it cancels the view model's previous price job and launches a new return-direction price load in
 * the view model scope. Both paths return Unit without suspending the collector.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.InputForConnection;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.PlaceType;

import java.time.LocalDate;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

public final class PlaceSearchCallback implements FlowCollector {
    public final int kind;
    public final CheckoutViewModel owner;

    public PlaceSearchCallback(CheckoutViewModel connectionSearchViewModel2, int i) {
        this.kind = i;
        this.owner = connectionSearchViewModel2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                InputForConnection connection = (InputForConnection) obj;
                String tag = CheckoutViewModel.TAG;
                this.owner.onConnectionChanged(connection);
                return unit;
            default:
                LocalDate localDate = (LocalDate) obj;
                CheckoutViewModel connectionSearchViewModel2 = this.owner;
                // Reads the current connection when the value arrives, so the date is paired with
                // whatever places are selected at that moment.
                InputForConnection inputForConnection = (InputForConnection) connectionSearchViewModel2.connectionState.getValue();
                Place place = inputForConnection.getDeparture();
                Place place2 = inputForConnection.getDestination();
                // A null departure or destination gives a null type, which fails the station test
                // and skips the reload.
                PlaceType placeType = place != null ? place.type : null;
                PlaceType station = PlaceType.STATION;
                // Reload return-journey prices only when both ends are stations
                if (placeType == station && (place2 != null ? place2.type : null) == station) {
                    TripDirection journeyDirection = TripDirection.RETURN;
                    // Cancels the previous load before the reference is replaced, so outwardJob
                    // only ever tracks the newest job from this path.
                    Job job = connectionSearchViewModel2.outwardJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    // The new job starts straight away in the view model scope and ends with it.
                    // It captures the places and the date from this emission.
                    connectionSearchViewModel2.outwardJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(connectionSearchViewModel2),
                            kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (launchScope, loadContinuation) -> new RoutePricesLoader(place, place2, connectionSearchViewModel2, journeyDirection, localDate).load(loadContinuation));
                }
                return unit;
        }
    }
}

/*
 * Holds five dependencies in untyped slots and dispatches on kind. apply turns a Boolean toggle
 * into a call to the matching handleToggle: context for kind 0, journey for kind 2, and place for
 * any other kind. subscribe forwards the slots, as place-state arguments, to
 * PlaceStateTracker.handleStates together with an emitter. The typed constructors fix kind and put
 * each dependency into the slot that apply later casts back. The generic constructor fills the
 * slots in argument order and takes kind from its last argument.
 */
package com.cyletec;

import com.cyletec.internal.JourneyService;
import com.cyletec.internal.PlaceRepository;
import com.cyletec.internal.PlaceService;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.UserPlaceState;

import java.time.Instant;
import java.util.List;
import io.reactivex.rxjava3.core.Emitter;

public final class DependencyBundle implements MapFunction, OnSubscribe {
    /**
     * Selects the apply branch. subscribe ignores it.
     */
    public final int kind;
    public final Object first;
    public final Object fourth;
    public final Object fifth;
    public final Object second;
    public final Object third;

    /**
     * Sets kind 3, so apply takes the place branch. The arguments go into slots in a different
     * order from their position, which matches the casts in that branch.
     */
    public DependencyBundle(PlaceDataSource first, PlaceRepository third, PlaceApi fifth, SdkSettings second, SdkScheduler fourth) {
        this.kind = 3;
        this.first = first;
        this.third = third;
        this.fifth = fifth;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * The caller must supply objects of the types that the chosen branch casts to. Otherwise apply
     * or subscribe throws ClassCastException.
     */
    public DependencyBundle(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * Sets kind 2 for the journey branch. Scheduler goes to fourth, settings to second, repository
     * to third and API to fifth.
     */
    public DependencyBundle(JourneyService first, SdkScheduler fourth, SdkSettings second, JourneyRepository third, JourneyApi fifth) {
        this.kind = 2;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
    }

    @Override
    public void subscribe(Emitter emitter) {
        // Casts first to PlaceStateTracker, second to UserPlaceState, third to List, fourth to
        // GeoPosition and fifth to Instant.
        PlaceStateTracker.handleStates((PlaceStateTracker) this.first, (UserPlaceState) this.second, (List) this.third, (GeoPosition) this.fourth, (Instant) this.fifth, emitter);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                ContextService service = (ContextService) this.first;
                SdkSettings settings = (SdkSettings) this.second;
                // In the context branch, third holds the repository, fourth the scheduler and
                // fifth the API, and the toggle value is passed last.
                return ContextService.handleToggle(service, (ContextRepository) this.third, settings, (SdkScheduler) this.fourth, (ContextApi) this.fifth, (Boolean) obj);
            case 2:
                return JourneyService.handleToggle((JourneyService) this.first, (SdkScheduler) this.fourth, (SdkSettings) this.second, (JourneyRepository) this.third, (JourneyApi) this.fifth, (Boolean) obj);
            default:
                return PlaceService.handleToggle((PlaceDataSource) this.first, (PlaceRepository) this.third, (PlaceApi) this.fifth, (SdkSettings) this.second, (SdkScheduler) this.fourth, (Boolean) obj);
        }
    }
}

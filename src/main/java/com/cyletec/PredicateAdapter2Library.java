package com.cyletec;

import android.content.pm.ResolveInfo;

import com.cyletec.internal.CheckInController;
import com.cyletec.internal.DatabaseModule;
import com.cyletec.model.domain.journey.JourneyBookmark;
import com.cyletec.model.domain.place.Stop;
import com.cyletec.model.domain.place.UserPlace;
import com.cyletec.model.domain.place.UserPlaceEntryState;
import com.cyletec.model.domain.timeline.TimelineRequest;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

import okhttp3.Interceptor;

/**
 * The kinds of PredicateAdapter2 that no file in the tree builds (0 to 2, 4, 5, 8 to 11, 13, 14, 16,
 * 17, 20 to 22), moved out of it as they stand; nothing builds them, so this file stays out of the
 * build.
 * Moved here as they stand: the kinds 12 and 23 (the engine's DatabaseModule); kind 3 went back
 * (InternationalReservationViewModel builds it).
 */
public final class PredicateAdapter2Library implements Predicate {
    public final int kind;
    public final Object target;

    public PredicateAdapter2Library(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object value) {
        switch (this.kind) {
            case 12:
                return ((Class) this.target).isInstance((Interceptor) value);
            case 0:
                return ((Boolean) ((SwitchFunction2) this.target).invoke(value)).booleanValue();
            case 1:
                return ((Boolean) ((BooleanFunction) this.target).invoke(value)).booleanValue();
            case 2:
                return ((Boolean) ((BooleanFunction) this.target).invoke(value)).booleanValue();
            case 4:
                return ((Boolean) ((BooleanFunction) this.target).invoke(value)).booleanValue();
            case 5:
                return NudgeActionAdapter.matchesResult((ActionResult) this.target, (NudgeAction) value);
            case 8:
                return PlaceEntryTracker.matchesPlace2((UserPlace) this.target, (UserPlaceEntryState) value);
            case 9:
                return JsonEnumDefaultValueFinder.isConstantField((Enum) this.target, (Field) value);
            case 10:
                return ((Map) this.target).containsKey((String) value);
            case 11:
                return CheckInController.matchesStop((Optional) this.target, (Stop) value);
            case 13:
                return PackageBroadcastResolver.filterOwnEnabled((PackageBroadcastResolver) this.target, (ResolveInfo) value);
            case 14:
                return DetectedActivityFilter.matches((ActivityMatcher) this.target, (DetectedActivityType) value);
            case 16:
                return GeofenceMonitor.isNotIn((GeofenceEvent) this.target, (GeofenceRegion) value);
            case 17:
                return GeofenceMonitor.isNotInList2((List) this.target, (GeofenceRegion) value);
            // Kinds 6 and 15 (built only by BeaconRangingEvents / BeaconVisitsStore, the SDK layer
            // over the engine, excluded), moved here.
            case 6:
                return BeaconRangingEvents.isTrackedBeacon((BeaconRangingEvents) this.target, (BeaconSighting) value);
            case 15:
                return BeaconVisitsStore.callMatchesName((BeaconSighting) this.target, (String) value);
            case 20:
                return JourneyStateManager.isNewerVersion((JourneyBookmark) this.target, (JourneyBookmark) value);
            case 21:
                return GeofenceRegions.isSameRegion((GeofenceRegion) this.target, (GeofenceRegion) value);
            case 22:
                return FlowableCoalesce.matchesErrorType((Throwable) this.target, (Class) value);
            default:
                // Kind 23 (the SDK engine's DatabaseModule cache filter), moved here.
                return DatabaseModule.isNotKept((Set) this.target, (Map.Entry) value);
        }
    }
}

/*
 * Combines six latest values into the header state for one commute direction: a departure-table
 * state, the commuting route, a trips header, an infobox, a route state and a pause flag. invoke
 * copies the arguments into a fresh instance and runs invokeSuspend at once, and invokeSuspend has
 * no suspension point, so each combination yields its result directly. Header fields take
 * precedence over the route's own stops and weekdays, and the parent view model's direction picks
 * which end is the origin. The result is loading without a route, cached on error or once header
 * and state are both present, and silent loading otherwise.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDirection;
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteMessageSeverity;
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteStateDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteTripsHeaderDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.InfoboxDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.RouteDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.StopDto;
import ch.sbb.mobile.android.vnext.common.model.InfoboxIcon;
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessage;

import java.io.Serializable;
import java.time.DayOfWeek;
import java.util.List;
import kotlin.jvm.functions.Function7;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

public final class CommutingRouteStateMapper extends SuspendLambda implements Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
    public DepartureTableState departureTableState;
    public CommutingRouteDto commutingRouteDto;
    public CommutingRouteTripsHeaderDto commutingRouteTripsHeaderDto;
    public InfoboxDto infoboxDto;
    public CommutingRouteStateDto commutingRouteStateDto;
    public boolean pauseFlag;
    public final CommuteDetailViewModel parent;

    public CommutingRouteStateMapper(CommuteDetailViewModel commuteDetailViewModel, Continuation continuation) {
        // The arity of 7 counts the six combined values plus the continuation.
        super(7, continuation);
        this.parent = commuteDetailViewModel;
    }

    @Override
    public final Object invoke(Object departureTableState, Object commutingRouteDto, Object commutingRouteTripsHeaderDto, Object infoboxDto, Object commutingRouteStateDto, Object bool, Object continuation) {
        // A new instance per call gives each combination its own captured fields.
        CommutingRouteStateMapper commutingRouteStateMapper = new CommutingRouteStateMapper(this.parent, (Continuation) continuation);
        commutingRouteStateMapper.departureTableState = (DepartureTableState) departureTableState;
        commutingRouteStateMapper.commutingRouteDto = (CommutingRouteDto) commutingRouteDto;
        commutingRouteStateMapper.commutingRouteTripsHeaderDto = (CommutingRouteTripsHeaderDto) commutingRouteTripsHeaderDto;
        commutingRouteStateMapper.infoboxDto = (InfoboxDto) infoboxDto;
        commutingRouteStateMapper.commutingRouteStateDto = (CommutingRouteStateDto) commutingRouteStateDto;
        // The cast unboxes, so the sixth value must be a non-null Boolean.
        commutingRouteStateMapper.pauseFlag = (Boolean) bool;
        return commutingRouteStateMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DepartureTableState departureTableState = this.departureTableState;
        CommutingRouteDto commutingRouteDto = this.commutingRouteDto;
        CommutingRouteTripsHeaderDto commutingRouteTripsHeaderDto = this.commutingRouteTripsHeaderDto;
        InfoboxDto infoboxDto = this.infoboxDto;
        CommutingRouteStateDto commutingRouteStateDto = this.commutingRouteStateDto;
        boolean z = this.pauseFlag;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure; on the call from invoke it is Unit.
        ResultKt.throwOnFailure(obj);
        // Without a route there is nothing to describe, so the result is plain loading whatever
        // the other inputs are.
        if (commutingRouteDto == null) {
            return DepartureTableLoading.INSTANCE;
        }
        RouteDto routeDto = commutingRouteDto.outwards;
        RouteDto routeDto2 = commutingRouteDto.backwards;
        StopDto stopDto = commutingRouteDto.from;
        StopDto stopDto2 = commutingRouteDto.to;
        CommutingRouteDirection direction = this.parent.direction;
        String str;
        String name;
        String name2;
        // Going backwards swaps the ends: the header's toName, else the route's destination stop
        // name, becomes the shown origin. Any other direction, including null, uses fromName, else
        // the origin stop name.
        if (direction == CommutingRouteDirection.BACKWARDS) {
            if (commutingRouteTripsHeaderDto == null || (name2 = commutingRouteTripsHeaderDto.toName) == null) {
                name2 = stopDto2.name;
            }
            str = name2;
        } else {
            if (commutingRouteTripsHeaderDto == null || (name = commutingRouteTripsHeaderDto.fromName) == null) {
                name = stopDto.name;
            }
            str = name;
        }
        String str2;
        // The destination mirrors the origin choice: backwards with a header fromName of "A" gives
        // "A", and with no header gives the route's from stop name.
        if (direction == CommutingRouteDirection.BACKWARDS) {
            if (commutingRouteTripsHeaderDto == null || (str2 = commutingRouteTripsHeaderDto.fromName) == null) {
                str2 = stopDto.name;
            }
        } else {
            if (commutingRouteTripsHeaderDto == null || (str2 = commutingRouteTripsHeaderDto.toName) == null) {
                str2 = stopDto2.name;
            }
        }
        List list;
        // The header's weekdays win; the route's own weekdays fill in when there is no header or
        // it has none.
        if (commutingRouteTripsHeaderDto == null || (list = commutingRouteTripsHeaderDto.daysOfWeek) == null) {
            list = commutingRouteDto.daysOfWeek;
        }
        // True only when the parent has the return type enabled and no direction is set.
        boolean z2 = this.parent.returnTypeEnabled && direction == null;
        // The route counts as paused only if it is marked paused and the combined flag is also
        // true.
        boolean z3 = commutingRouteDto.paused && z;
        String stateMessage;
        // A missing state or message becomes an empty string rather than null.
        if (commutingRouteStateDto == null || (stateMessage = commutingRouteStateDto.message) == null) {
            stateMessage = "";
        }
        CommutingRouteMessageSeverity routeSeverity;
        Severity severity;
        // Any missing link among state, severity or the mapped header severity falls back to INFO.
        if (commutingRouteStateDto == null || (routeSeverity = commutingRouteStateDto.severity) == null || (severity = routeSeverity.toCommuteHeaderMessageSeverity()) == null) {
            severity = Severity.INFO;
        }
        DayOfWeek dayOfWeek = commutingRouteTripsHeaderDto != null ? commutingRouteTripsHeaderDto.occurrenceDayOfWeek : null;
        String str4;
        // Earliest and latest come from the backwards route when going backwards and from the
        // outwards route otherwise. These checks read the parent's direction field again instead
        // of the local copy.
        if (this.parent.direction == CommutingRouteDirection.BACKWARDS) {
            str4 = routeDto2.earliest;
        } else {
            str4 = routeDto.earliest;
        }
        String str5;
        if (this.parent.direction == CommutingRouteDirection.BACKWARDS) {
            str5 = routeDto2.latest;
        } else {
            str5 = routeDto.latest;
        }
        RealTimeMessage realTimeMessage;
        // With details, the second and fourth arguments both carry the infobox text. Without
        // details, only the full message is kept and those two are null.
        if (infoboxDto != null) {
            InfoboxIcon icon = infoboxDto.icon;
            boolean hasDetails = infoboxDto.hasDetails;
            String message = hasDetails ? infoboxDto.message : null;
            String fullMessage = infoboxDto.message;
            String message2 = hasDetails ? fullMessage : null;
            realTimeMessage = new RealTimeMessage(icon, message, fullMessage, message2, null, true, SharedEmptyList.INSTANCE, null);
        } else {
            realTimeMessage = null;
        }
        CommuteHeaderData commuteHeaderData = new CommuteHeaderData(str, str2, z2, z3, list, stateMessage, severity, dayOfWeek, str4, str5, realTimeMessage);
        // An error in the departure table returns the header as cached even while the trips header
        // or route state is still missing.
        if (departureTableState instanceof ErrorResult) {
            return new CachedOutcome(commuteHeaderData);
        }
        // Otherwise both the trips header and the route state must have arrived; if either is
        // null, the header is wrapped as silent loading.
        return (commutingRouteTripsHeaderDto == null || commutingRouteStateDto == null) ? new SilentLoading(commuteHeaderData) : new CachedOutcome(commuteHeaderData);
    }
}

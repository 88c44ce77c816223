/*
 * Applies one of six state updates to a RouteFragment from a Kotlin suspend lambda, where owner
 * picks the branch. create makes a copy with the same fragment and owner and stores the incoming
 * value in input. invoke builds that copy and runs its invokeSuspend directly with Unit. Branch 0
 * refreshes the map for some availability states; branches 1 and 3 pass a time to the route mapper
 * or to navigation items; branch 2 shows last-updated or offline status; branch 4 toggles the trip
 * detail view and the bottom sheet; the default branch installs a route action on the map layer.
 */
package com.cyletec;

import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.time.LocalDateTime;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class SheetUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create; each branch of invokeSuspend casts it to the type it expects.
     */
    public Object input;
    /**
     * Branch selector. Values 0 to 4 have their own branches, and any other value takes the
     * default branch; create turns such a value into 5.
     */
    public final int owner;
    public final RouteFragment fragment;

    SheetUpdateCoroutine(RouteFragment fragment, Continuation $completion, int owner) {
        // Arity 2 matches the Function2 signature of invoke.
        super(2, $completion);
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object where, Continuation $completion) {
        // A new instance per call gives each emitted value its own input, so one lambda can be
        // invoked many times.
        switch (this.owner) {
            case 0 -> {
                SheetUpdateCoroutine sheetUpdateCoroutine = new SheetUpdateCoroutine(fragment, $completion, 0);
                sheetUpdateCoroutine.input = where;
                return sheetUpdateCoroutine;
            }
            case 1 -> {
                SheetUpdateCoroutine sheetUpdateCoroutine = new SheetUpdateCoroutine(fragment, $completion, 1);
                sheetUpdateCoroutine.input = where;
                return sheetUpdateCoroutine;
            }
            case 2 -> {
                SheetUpdateCoroutine sheetUpdateCoroutine = new SheetUpdateCoroutine(fragment, $completion, 2);
                sheetUpdateCoroutine.input = where;
                return sheetUpdateCoroutine;
            }
            case 3 -> {
                SheetUpdateCoroutine sheetUpdateCoroutine = new SheetUpdateCoroutine(fragment, $completion, 3);
                sheetUpdateCoroutine.input = where;
                return sheetUpdateCoroutine;
            }
            case 4 -> {
                SheetUpdateCoroutine sheetUpdateCoroutine = new SheetUpdateCoroutine(fragment, $completion, 4);
                sheetUpdateCoroutine.input = where;
                return sheetUpdateCoroutine;
            }
            default -> {
                SheetUpdateCoroutine sheetUpdateCoroutine = new SheetUpdateCoroutine(fragment, $completion, 5);
                sheetUpdateCoroutine.input = where;
                return sheetUpdateCoroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object where, Object $completion) {
        // The casts show the type each branch expects, and a value of another type fails with
        // ClassCastException before any UI work. Owners 1 and 3 both take a LocalDateTime.
        switch (this.owner) {
            case 0 -> {
                ((SheetUpdateCoroutine) create((AvailabilityState) where, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 1 -> {
                ((SheetUpdateCoroutine) create((LocalDateTime) where, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 2 -> {
                ((SheetUpdateCoroutine) create((DepartureState) where, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 3 -> {
                ((SheetUpdateCoroutine) create((LocalDateTime) where, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
            }
            case 4 -> {
                ((SheetUpdateCoroutine) create((TripDto) where, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
            }
            default -> {
                ((SheetUpdateCoroutine) create((RouteUpdate) where, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // invoke returns Unit whatever invokeSuspend returned, including the null that branch 2
        // can return.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.owner) {
            case 0 -> {
                // Rethrows if the resumed result is a failure, before any UI is touched.
                ResultKt.throwOnFailure($result);
                AvailabilityState availability = (AvailabilityState) this.input;
                // Any other availability value leaves the map as it is.
                if (availability == AvailabilityState.UNKNOWN || availability == AvailabilityState.FOUND || availability == AvailabilityState.OLD) {
                    fragment.getMapPresenter().refresh();
                }
            }
            case 1 -> {
                ResultKt.throwOnFailure($result);
                LocalDateTime time = (LocalDateTime) this.input;
                // The mapper is read from fragment.connectionChecker on every call, not cached
                // here.
                JourneyRouteMapper journeyRouteMapper = (JourneyRouteMapper) fragment.connectionChecker.getValue();
                journeyRouteMapper.timeTracker.updateTime(time);
            }
            case 2 -> {
                ResultKt.throwOnFailure($result);
                DepartureState connectionState = (DepartureState) this.input;
                // A DepartureTimeState shows its instant as the last update, and NoValueState
                // shows the offline error. Null hides the error view (8 is View.GONE) and resets
                // the status box offset to 0, while any other non-null state goes to
                // Assertions.fail and returns null.
                if (connectionState instanceof DepartureTimeState) {
                    fragment.showLastUpdated(((DepartureTimeState) connectionState).instant);
                } else if (Intrinsics.areEqual(connectionState, NoValueState.INSTANCE)) {
                    fragment.showOfflineError();
                } else {
                    if (connectionState != null) {
                        Assertions.fail();
                        return null;
                    }
                    ViewBinding source = fragment.binding;
                    ((ConnectionDetailMapBinding) source).errorView.setVisibility(8);
                    fragment.setStatusBoxOffset(0);
                }
            }
            case 3 -> {
                ResultKt.throwOnFailure($result);
                LocalDateTime time = (LocalDateTime) this.input;

                ViewBinding viewBinding = fragment.binding;
                ConstraintLayout container = ((ConnectionDetailMapBinding) viewBinding).container;
                // Updates every navigation item among the container's children.
                lu children = new lu(container, 8);
                // Only children that pass TypeCheckPredicate.isNavigationItem reach the cast
                // below.
                Iterator it = gr8.s(new m83(children, true, TypeCheckPredicate.isNavigationItem)).iterator();
                while (it.hasNext()) {
                    ((JourneyCompanionNavigationItem) it.next()).updateState(time);
                }
            }
            case 4 -> {
                ResultKt.throwOnFailure($result);
                TripDto trip = (TripDto) this.input;
                ViewBinding viewBinding = fragment.binding;
                ((ConnectionDetailMapBinding) viewBinding).detailView.setVisibility(trip != null ? 0 : 8);
                BottomSheetBehavior bottomSheetBehavior = fragment.bottomSheetBehavior;
                // A bottom sheet behavior that was never set raises the standard
                // uninitialized-property error.
                if (bottomSheetBehavior == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                    throw null;
                }
                // The argument is false only when N is not 4 and a trip exists. Example: N is 3
                // with a trip, giving false; N is 4, or there is no trip, giving true.
                RouteFragment.setBottomSheetCollapsed(fragment, bottomSheetBehavior.N != 4 && trip != null ? false : true);
            }
            default -> {
                ResultKt.throwOnFailure($result);
                RouteUpdate routeUpdate = (RouteUpdate) this.input;
                // The flag is read before it is cleared, so only the first route update after it
                // is set passes true, and later updates pass false.
                boolean initialZoom = fragment.initialZoom;
                ViewBinding viewBinding1 = fragment.binding;
                ((ConnectionDetailMapBinding) viewBinding1).mapLayer.setAction(new RouteAction(routeUpdate, fragment, initialZoom));
                fragment.initialZoom = false;
            }
        }
        return Unit.INSTANCE;
    }
}

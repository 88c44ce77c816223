/*
 * Handles two state streams for MapDialogFragment in one suspend-lambda class, where kind selects
 * the branch. Kind 0 renders DepartureTableState into the dialog's binding, and any other kind
 * reacts to AvailabilityState. invoke builds a fresh instance through create, which copies kind
 * and fragment and stores the emitted value in data. It then runs invokeSuspend on that instance
 * with Unit. invokeSuspend reads data and never suspends, so each emission is handled
 * synchronously on the collecting coroutine.
 */
package com.cyletec;

import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.ErrorView;

import org.maplibre.android.maps.MapView;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ConnectionStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value emitted to this instance. Only create sets it before invokeSuspend reads it,
     * so an instance built directly by the constructor holds null here.
     */
    public Object data;
    /**
     * Branch selector fixed at construction: 0 for departure table states, anything else for
     * availability states. create keeps it, writing 0 or 1.
     */
    public final int kind;
    public final MapDialogFragment power;

    public ConnectionStateCoroutine(MapDialogFragment mapDialogFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.power = mapDialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((ConnectionStateCoroutine) create((DepartureTableState) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((ConnectionStateCoroutine) create((AvailabilityState) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ConnectionStateCoroutine connectionStateCoroutine = new ConnectionStateCoroutine(this.power, continuation, 0);
                connectionStateCoroutine.data = obj;
                return connectionStateCoroutine;
            default:
                ConnectionStateCoroutine connectionStateCoroutine2 = new ConnectionStateCoroutine(this.power, continuation, 1);
                connectionStateCoroutine2.data = obj;
                return connectionStateCoroutine2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                DepartureTableState departureTableState = (DepartureTableState) this.data;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure passed in as the resume value before any view is touched.
                ResultKt.throwOnFailure(obj);
                if (departureTableState instanceof DepartureTableLoading) {
                    String str = MapDialogFragment.CLASS_NAME;
                    ViewBinding viewBinding = this.power.binding;
                    // getClass() serves as a null check here: it throws NullPointerException when
                    // the fragment's binding is null, before the cast.
                    viewBinding.getClass();
                    MapDialogBinding binding = (MapDialogBinding) viewBinding;
                    // 0 is View.VISIBLE and 8 is View.GONE, so the spinner shows and any earlier
                    // error is hidden while loading.
                    binding.loadingView.setVisibility(0);
                    binding.errorView.setVisibility(8);
                } else if (departureTableState instanceof CachedOutcome) {
                    String str2 = MapDialogFragment.CLASS_NAME;
                    ViewBinding viewBinding2 = this.power.binding;
                    viewBinding2.getClass();
                    MapDialogBinding binding2 = (MapDialogBinding) viewBinding2;
                    // Data has arrived, so both the spinner and the error view are hidden before
                    // the map and buttons are set up.
                    binding2.loadingView.setVisibility(8);
                    binding2.errorView.setVisibility(8);
                    CachedOutcome cachedOutcome = (CachedOutcome) departureTableState;
                    ResultHolder2 resultHolder2 = (ResultHolder2) cachedOutcome.getData();
                    String stringName = resultHolder2.name;
                    String route = resultHolder2.route;
                    ViewBinding viewBinding3 = this.power.binding;
                    viewBinding3.getClass();
                    MapDialogBinding binding3 = (MapDialogBinding) viewBinding3;
                    MapDialogFragment mapDialogFragment = this.power;
                    MapView mapView = binding3.mapView;
                    // Route and name come from the cached ResultHolder2 and go, together with the
                    // holder itself, into the MapReadyCallback passed to mapView.a.
                    mapView.a(new MapReadyCallback(binding3, mapDialogFragment, route, stringName, resultHolder2));
                    // One listener class serves all three buttons; the second argument, 0, 1 or 2,
                    // is the only difference between them.
                    binding3.primaryAction.setOnClickListener(new MapDialogClickListener(mapDialogFragment, 0));
                    binding3.secondaryAction.setOnClickListener(new MapDialogClickListener(mapDialogFragment, 1));
                    binding3.tertiaryAction.setOnClickListener(new MapDialogClickListener(mapDialogFragment, 2));
                    mapView.setContentDescription(mapDialogFragment.getString(StringResourceIds2.accessibility_connection_fuessganger_notaccessible));
                } else if (departureTableState instanceof ErrorResult) {
                    String str4 = MapDialogFragment.CLASS_NAME;
                    ViewBinding viewBinding4 = this.power.binding;
                    viewBinding4.getClass();
                    MapDialogBinding binding4 = (MapDialogBinding) viewBinding4;
                    ErrorView errorView = binding4.errorView;
                    binding4.loadingView.setVisibility(8);
                    // The error view is filled from the exception's error model, with an
                    // ErrorRetryAction built on this state and 3. The trailing 2 is passed to
                    // showUiError unchanged.
                    ErrorView.showUiError(errorView, ((ErrorResult) departureTableState).exception.toErrorModel(), new ErrorRetryAction(departureTableState, 3), 2);
                    errorView.setVisibility(0);
                } else {
                    // Any other DepartureTableState subtype reaches Assertions.unreachable, and
                    // the method then returns null instead of Unit.
                    Assertions.unreachable();
                    unit = null;
                }
                return unit;
            default:
                AvailabilityState availabilityState = (AvailabilityState) this.data;
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Only UNKNOWN, FOUND and OLD refresh the map presenter; every other
                // AvailabilityState value leaves the map untouched.
                if (availabilityState == AvailabilityState.UNKNOWN || availabilityState == AvailabilityState.FOUND || availabilityState == AvailabilityState.OLD) {
                    String str5 = MapDialogFragment.CLASS_NAME;
                    this.power.getMapPresenter().refresh();
                }
                return unit;
        }
    }
}

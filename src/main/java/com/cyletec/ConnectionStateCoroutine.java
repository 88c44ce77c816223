package com.cyletec;

import ch.sbb.mobile.android.vnext.common.views.ErrorView;

import org.maplibre.android.maps.MapView;

/**
 * One coroutine body serves two flows, chosen by kind. Kind 0 renders the departure state into the
 * map dialog. Kind 1 refreshes the map on availability changes.
 */
public final class ConnectionStateCoroutine extends jc9 implements qs3 {
    public Object data;
    public final int kind;
    public final MapDialogFragment power;

    public ConnectionStateCoroutine(MapDialogFragment mapDialogFragment, dk1 continuation, int i) {
        this.kind = i;
        this.power = mapDialogFragment;
        // 2 matches the two arguments that invoke takes: the state and the continuation.
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each emission runs on a fresh copy holding that state, and unit is returned whatever
        // invokeSuspend gives back.
        gca unit = gca.a;
        switch (this.kind) {
            case 0:
                ((ConnectionStateCoroutine) create((DepartureTableState) obj, (dk1) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((ConnectionStateCoroutine) create((AvailabilityState) obj, (dk1) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final dk1 create(Object obj, dk1 continuation) {
        // create never changes this instance. The copy keeps kind and fragment and gets its own
        // data.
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
        gca unit = gca.a;
        switch (i) {
            case 0:
                DepartureTableState departureTableState = (DepartureTableState) this.data;
                ul1 suspended = ul1.COROUTINE_SUSPENDED;
                jg0.f(obj);
                if (departureTableState instanceof DepartureTableLoading) {
                    String str = MapDialogFragment.CLASS_NAME;
                    ela viewBinding = this.power.binding;
                    // getClass() throws if the binding is null, so this must only run while the
                    // dialog's view exists.
                    viewBinding.getClass();
                    MapDialogBinding binding = (MapDialogBinding) viewBinding;
                    // 0 is View.VISIBLE and 8 is View.GONE: spinner shown, error hidden.
                    binding.loadingView.setVisibility(0);
                    binding.errorView.setVisibility(8);
                } else if (departureTableState instanceof CachedOutcome) {
                    String str2 = MapDialogFragment.CLASS_NAME;
                    ela viewBinding2 = this.power.binding;
                    viewBinding2.getClass();
                    MapDialogBinding binding2 = (MapDialogBinding) viewBinding2;
                    binding2.loadingView.setVisibility(8);
                    binding2.errorView.setVisibility(8);
                    CachedOutcome cachedOutcome = (CachedOutcome) departureTableState;
                    ResultHolder2 resultHolder2 = (ResultHolder2) cachedOutcome.getData();
                    String stringName = resultHolder2.name;
                    String route = resultHolder2.route;
                    ela viewBinding3 = this.power.binding;
                    viewBinding3.getClass();
                    MapDialogBinding binding3 = (MapDialogBinding) viewBinding3;
                    MapDialogFragment mapDialogFragment = this.power;
                    MapView mapView = binding3.mapView;
                    // Name and route are applied only once the map is ready. The three buttons
                    // share one listener class told apart by index 0, 1 and 2.
                    mapView.a(new MapReadyCallback(binding3, mapDialogFragment, route, stringName, resultHolder2));
                    binding3.primaryAction.setOnClickListener(new MapDialogClickListener(mapDialogFragment, 0));
                    binding3.secondaryAction.setOnClickListener(new MapDialogClickListener(mapDialogFragment, 1));
                    binding3.tertiaryAction.setOnClickListener(new MapDialogClickListener(mapDialogFragment, 2));
                    mapView.setContentDescription(mapDialogFragment.getString(StringResourceIds2.accessibility_connection_fuessganger_notaccessible));
                } else if (departureTableState instanceof ErrorResult) {
                    String str4 = MapDialogFragment.CLASS_NAME;
                    ela viewBinding4 = this.power.binding;
                    viewBinding4.getClass();
                    MapDialogBinding binding4 = (MapDialogBinding) viewBinding4;
                    ErrorView errorView = binding4.errorView;
                    // The spinner is hidden before the error is filled in, and the error view is
                    // made visible last.
                    binding4.loadingView.setVisibility(8);
                    ErrorView.showUiError(errorView, ((ErrorResult) departureTableState).exception.toErrorModel(), new ErrorRetryAction(departureTableState, 3), 2);
                    errorView.setVisibility(0);
                } else {
                    // Any other state type is treated as impossible. If that call returns, null is
                    // returned instead of unit.
                    Assertions.unreachable();
                    unit = null;
                }
                return unit;
            default:
                AvailabilityState availabilityState = (AvailabilityState) this.data;
                ul1 suspended2 = ul1.COROUTINE_SUSPENDED;
                jg0.f(obj);
                // Only UNKNOWN, FOUND and OLD refresh the map. Other states leave it unchanged.
                if (availabilityState == AvailabilityState.UNKNOWN || availabilityState == AvailabilityState.FOUND || availabilityState == AvailabilityState.OLD) {
                    String str5 = MapDialogFragment.CLASS_NAME;
                    this.power.getMapPresenter().refresh();
                }
                return unit;
        }
    }
}

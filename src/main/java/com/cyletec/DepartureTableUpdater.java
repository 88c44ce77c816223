/*
 * Renders departure board state into a fragment's views from inside a Kotlin coroutine, with
 * `kind` choosing one of two jobs. Kind 0 takes a `DepartureTableState`. It first writes the
 * header, title and content description. It then shows the loading, table, location or error views
 * that match the state, and for cached data it rebuilds the departure rows. Any other kind takes
 * an `AvailabilityState` and may refresh the fragment. `create` makes a fresh instance that
 * carries the emitted value in `data`, `invoke` runs that instance at once, and `invokeSuspend`
 * reads `data` back.
 */
package com.cyletec;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.common.model.DepartureTableModel;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.main.plan.modules.departuretable.table.DepartureTableRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class DepartureTableUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value given to `create`: a `DepartureTableState` for kind 0, otherwise an
     * `AvailabilityState`, cast in `invokeSuspend` according to `kind`.
     */
    public Object data;
    /**
     * Only 0 selects table rendering; every switch treats any other value as the availability
     * path.
     */
    public final int kind;
    public final DepartureTableFragment fragment;

    public DepartureTableUpdater(DepartureTableFragment fragment, Continuation continuation, int kind) {
        // The arity 2 given to `SuspendLambda` matches the two arguments of `Function2.invoke`:
        // the emitted value and the continuation.
        super(2, continuation);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int kind = this.kind;
        DepartureTableFragment fragment = this.fragment;
        // Any non-zero kind is normalised to 1; for example kind 5 yields an instance with kind 1,
        // which behaves the same because each switch sends non-zero kinds to `default`.
        switch (kind) {
            case 0: {
                DepartureTableUpdater updater = new DepartureTableUpdater(fragment, continuation, 0);
                updater.data = value;
                return updater;
            }
            default: {
                DepartureTableUpdater updater = new DepartureTableUpdater(fragment, continuation, 1);
                updater.data = value;
                return updater;
            }
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ((DepartureTableUpdater) this.create((DepartureTableState) first, (Continuation) second)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((DepartureTableUpdater) this.create((AvailabilityState) first, (Continuation) second)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        DepartureTableFragment fragment = this.fragment;
        Object data = this.data;
        switch (kind) {
            case 0: {
                DepartureTableState state = (DepartureTableState) data;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure; `invoke` passes `Unit`,
                // which goes straight through.
                ResultKt.throwOnFailure(result);
                ViewBinding bindingHolder = fragment.getBinding();
                // The `getClass()` calls here and below act as null checks: a missing binding or
                // parent fragment throws `NullPointerException` before the cast.
                bindingHolder.getClass();
                DepartureTableBinding binding = (DepartureTableBinding) bindingHolder;
                DepartureTableModel model = fragment.getViewModel().getTableModel();
                String header;
                String title;
                // The current-location header is chosen only when a table model exists and is
                // flagged as from the current location; a null model always falls to the station
                // header.
                if (model != null && model.isFromCurrentLocation()) {
                    header = fragment.getString(ch.sbb.mobile.android.vnext.R.string.planning_modul_departure_table_header_current_location);
                    header.getClass();
                    if (state instanceof DepartureTableLoading) {
                        title = fragment.getString(ch.sbb.mobile.android.vnext.R.string.label_locationbeingdetermined);
                    } else if (state instanceof CachedOutcome) {
                        title = ((DepartureTableData) ((CachedOutcome) state).getData()).stationName;
                    } else {
                        if (!(state instanceof ErrorResult)) {
                            ErrorReporter2.noWhenBranchMatched();
                            return null;
                        }
                        // An `ErrorResult` with client code "VXA-7009" gets the location-unknown
                        // label; any other code leaves the title null, so only the header is shown
                        // and spoken.
                        if (Intrinsics.areEqual(((ErrorResult) state).exception.clientErrorCode, "VXA-7009")) {
                            title = fragment.getString(ch.sbb.mobile.android.vnext.R.string.label_location_unknown);
                        } else {
                            title = null;
                        }
                    }
                } else {
                    header = fragment.getString(ch.sbb.mobile.android.vnext.R.string.planning_modul_departure_table_header_station);
                    header.getClass();
                    // Without a direction station the title is the departure station's name, or
                    // null. With one, both names go into the direction format string, and either
                    // may be null.
                    if ((model != null ? model.getDirectionStation() : null) == null) {
                        if (model != null) {
                            Place departureStation = model.getDepartureStation();
                            if (departureStation != null) {
                                title = departureStation.displayName;
                            } else {
                                title = null;
                            }
                        } else {
                            title = null;
                        }
                    } else {
                        Place departureStation = model.getDepartureStation();
                        String departureName = departureStation != null ? departureStation.displayName : null;
                        Place directionStation = model.getDirectionStation();
                        title = fragment.getString(ch.sbb.mobile.android.vnext.R.string.planning_modul_departure_table_title_with_direction,
                                departureName, directionStation != null ? directionStation.displayName : null);
                    }
                }
                binding.departureTableTitle.setText(header);
                binding.departureTableStation.setText(title);
                View root = binding.getRoot();
                // With header "H" and title "T" the description is "H T"; a title without text
                // leaves just "H".
                StringBuilder description = BundleUtils.builderOf(header);
                if (StringHelpers.hasText(title)) {
                    description.append(" ");
                    description.append(title);
                }
                root.setContentDescription(description.toString());
                androidx.fragment.app.Fragment parentFragment = fragment.getParentFragment();
                parentFragment.getClass();
                BaseFragment parent = (BaseFragment) parentFragment;
                // The parent is marked user-visible only for a `SilentLoading` state; every other
                // state passes false.
                boolean silentLoading = state instanceof SilentLoading;
                androidx.fragment.app.Fragment currentParent = fragment.getParentFragment();
                currentParent.getClass();
                ((BaseFragment) currentParent).setUserVisible(silentLoading);
                ViewBinding stateHolder = fragment.getBinding();
                stateHolder.getClass();
                DepartureTableBinding stateBinding = (DepartureTableBinding) stateHolder;
                View errorContainer = stateBinding.errorView;
                View locationView = stateBinding.locationInsufficientGroup;
                View tableView = stateBinding.departureTableDepartures;
                SbbLoadingView loadingView = stateBinding.loadingView;
                // Visibility 4 is `View.INVISIBLE`, which keeps the table's space while loading; 8
                // is `GONE` and 0 is `VISIBLE`.
                if (state instanceof DepartureTableLoading) {
                    loadingView.setContentLoading(true);
                    tableView.setVisibility(4);
                    locationView.setVisibility(8);
                    errorContainer.setVisibility(8);
                    return unit;
                }
                if (state instanceof CachedOutcome) {
                    loadingView.setContentLoading(false);
                    locationView.setVisibility(8);
                    errorContainer.setVisibility(8);
                    tableView.setVisibility(0);
                    DepartureTableData tableData = (DepartureTableData) ((CachedOutcome) state).getData();
                    ViewBinding contentHolder = fragment.getBinding();
                    contentHolder.getClass();
                    DepartureTableBinding contentBinding = (DepartureTableBinding) contentHolder;
                    TableLayout departureTable = contentBinding.departureTableDepartures;
                    TextView titleView = contentBinding.departureTableStation;
                    String direction = tableData.direction;
                    ArrayList departures = tableData.departures;
                    String stationName = tableData.stationName;
                    // Overwrites the title set above with the cached data's station, formatted
                    // with the direction when one is present.
                    titleView.setText(direction == null ? stationName
                            : fragment.getString(ch.sbb.mobile.android.vnext.R.string.planning_modul_departure_table_title_with_direction, stationName, direction));
                    // Keep the first row and remove all previously added departure rows
                    Iterator iterator = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.drop(new IterableAdapter(departureTable, 8), 1)).iterator();
                    while (iterator.hasNext()) {
                        departureTable.removeView((View) iterator.next());
                    }
                    // With no departures the old rows are already gone and the table stays
                    // visible; the error carries the station and direction, and no rows are added.
                    if (departures.isEmpty()) {
                        int defaultCode = AppError.DEFAULT_CODE;
                        fragment.showErrorMessage(ErrorFactory.fromErrorCode("VXA-7013", true, AlertStyle.ERROR),
                                stationName, tableData.direction);
                        return unit;
                    }
                    for (Departure2 departure : (ArrayList<Departure2>) departures) {
                        // A new row view is built for each departure on every render;
                        // `requireContext` throws if the fragment is no longer attached.
                        DepartureTableRow row = new DepartureTableRow(Objects.requireNonNull(fragment.requireContext()), null);
                        row.setDeparture(departure);
                        // Each row's click listener is bound to that row's own departure.
                        // A departure opens its journey information (the itinerary at its refresh URL)
                        // in the tab's container, through the timetable that hosts this board.
                        row.setOnClickListener(v -> {
                            ConnectionAdditionalDetailsFragment details = new ConnectionAdditionalDetailsFragment();
                            android.os.Bundle arguments = new android.os.Bundle();
                            // The refresh URL is stored as is and may be null.
                            arguments.putString("ARG_ITINERARY_PATH", departure.journeyInformationRefreshUrl);
                            details.setArguments(arguments);
                            ((BaseBindingFragment<?>) fragment.requireParentFragment()).replaceInParentFragment(details, ConnectionAdditionalDetailsFragment.getTAG(), null);
                        });
                        departureTable.addView(row);
                    }
                    return unit;
                }
                // In every error case loading stops and the table is hidden. "VXA-7009" shows the
                // location group. A backend error that carries a DTO shows the inline error view
                // with a retry that calls `refresh`. Anything else goes to `showErrorMessage` and
                // leaves both inline views as they were.
                if (state instanceof ErrorResult) {
                    AppError error = ((ErrorResult) state).exception;
                    ViewBinding errorHolder = fragment.getBinding();
                    errorHolder.getClass();
                    DepartureTableBinding errorBinding = (DepartureTableBinding) errorHolder;
                    View unknownLocationView = errorBinding.locationInsufficientGroup;
                    ErrorView errorView = errorBinding.errorView;
                    errorBinding.loadingView.setContentLoading(false);
                    errorBinding.departureTableDepartures.setVisibility(8);
                    if (Intrinsics.areEqual(error.clientErrorCode, "VXA-7009")) {
                        errorView.setVisibility(8);
                        unknownLocationView.setVisibility(0);
                        return unit;
                    }
                    Throwable throwable = error.throwable;
                    BackendErrorWrapper backendError;
                    if (throwable instanceof BackendErrorWrapper) {
                        backendError = (BackendErrorWrapper) throwable;
                    } else {
                        backendError = null;
                    }
                    if ((backendError != null ? backendError.getBackendErrorDto() : null) != null) {
                        unknownLocationView.setVisibility(8);
                        errorView.setVisibility(0);
                        ErrorView.showError(errorView, error.toUiError(), () -> {
                            fragment.refresh();
                            return Unit.INSTANCE;
                        }, 2);
                        return unit;
                    }
                    fragment.showErrorMessage(error, null, null);
                    return unit;
                }
                // A state that matches none of the three branches is reported and yields null,
                // after the header and title have already been written.
                ErrorReporter2.noWhenBranchMatched();
                return null;
            }
            default: {
                AvailabilityState selection = (AvailabilityState) data;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Only `PERMISSION_DENIED` or `OFF` triggers a refresh; every other availability
                // value returns without effect.
                if (selection == AvailabilityState.PERMISSION_DENIED || selection == AvailabilityState.OFF) {
                    // The table is refreshed with the location access checked anew (the fragment's refresh).
                    fragment.refresh();
                }
                return unit;
            }
        }
    }
}

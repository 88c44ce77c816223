/*
 * Connects the departure/destination input view's actions to the TicketingFragment's
 * CheckoutViewModel. setText and update both start a place search for the typed text as a child of
 * the view model's focusMode job. update first records the focused slot, can clear that slot from
 * the current connection, and replaces focusMode so that only the latest query's search stays
 * alive. dismiss matches the trimmed query exactly, ignoring case, against the view model's place
 * lists and selects the first hit. clear does nothing.
 */
package com.cyletec;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.model.InputForConnection;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import ch.sbb.mobile.android.vnext.common.views.DepDestViewActions;

import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelKt;

public final class DepDestListener implements DepDestViewActions {
    public final TicketingFragment fragment;

    public DepDestListener(TicketingFragment ticketingFragment) {
        this.fragment = ticketingFragment;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void setText(DepDestView.InputSlot inputSlot, String str) {
        // The getClass() calls act as null checks and throw NullPointerException on a null slot or
        // text.
        inputSlot.getClass();
        str.getClass();
        CheckoutViewModel viewModel = this.fragment.getViewModel();
        MutableStateFlow mutableStateFlow = viewModel.isLoading;
        Boolean bool = Boolean.TRUE;
        mutableStateFlow.getClass();
        // The loading flag is raised before the search starts; the search itself runs
        // asynchronously.
        mutableStateFlow.setValue(bool);
        // The search is launched under the current focusMode job without replacing it, so the next
        // update() that cancels focusMode also cancels this search.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.focusMode, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new DepDestPlaceSearch(viewModel, str));
    }

    @Override
    public final void dismiss() {
        boolean z;
        CheckoutViewModel viewModel = this.fragment.getViewModel();
        // Trimming lets surrounding spaces still give an exact match, e.g. ' Bern ' matches a
        // place named 'bern'.
        String string = StringsKt.trim(viewModel.searchQuery).toString();
        List allPlaceLists = viewModel.allPlaceLists;
        boolean z2 = true;
        z = false;
        // z ends up true only if at least one place list has an entry; if the query is blank or
        // every list is empty, nothing is selected.
        if (!allPlaceLists.isEmpty()) {
            Iterator it = allPlaceLists.iterator();
            while (it.hasNext()) {
                if (!((List) it.next()).isEmpty()) {
                    z = true;
                    break;
                }
            }
        }
        if (string.length() <= 0 || !z) {
            return;
        }
        Object next;
        // Lookup order is searchPlaces, then recentPlaces, favouritePlaces and suggestedPlaces. In
        // each list the first displayName equal to the query, ignoring case, wins.
        Iterator it2 = viewModel.searchPlaces.iterator();
        while (true) {
            if (!it2.hasNext()) {
                next = null;
                break;
            }
            next = it2.next();
            if (StringsKt.equals(((Place) next).displayName, string, true)) {
                break;
            }
        }
        Place place = (Place) next;
        Object next2;
        Iterator it3 = viewModel.recentPlaces.iterator();
        while (true) {
            if (!it3.hasNext()) {
                next2 = null;
                break;
            }
            next2 = it3.next();
            if (StringsKt.equals(((Place) next2).displayName, string, true)) {
                break;
            }
        }
        Place place2 = (Place) next2;
        // A search match takes precedence even when a recent match also exists; the recent match
        // still sets the flag below.
        if (place == null) {
            if (place2 != null) {
                place = place2;
            } else {
                Object next3;
                Iterator it4 = viewModel.favouritePlaces.iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        next3 = null;
                        break;
                    }
                    next3 = it4.next();
                    if (StringsKt.equals(((Place) next3).displayName, string, true)) {
                        break;
                    }
                }
                Place place3 = (Place) next3;
                if (place3 != null) {
                    place = place3;
                } else {
                    Object next4;
                    Iterator it5 = viewModel.suggestedPlaces.iterator();
                    while (true) {
                        if (!it5.hasNext()) {
                            next4 = null;
                            break;
                        }
                        next4 = it5.next();
                        if (StringsKt.equals(((Place) next4).displayName, string, true)) {
                            break;
                        }
                    }
                    place = (Place) next4;
                }
            }
        }
        if (place != null) {
            // The second argument is true only when the query matched a recent place, even if the
            // selected place came from the search results. Example: search has 'Bern' and recent
            // has 'BERN', so selectPlace(searchMatch, true, false) is called.
            if (place2 == null) {
                z2 = false;
            }
            viewModel.selectPlace(place, z2, false);
        }
    }

    @Override
    public final void update(boolean z, DepDestView.InputSlot inputSlot, String str) {
        inputSlot.getClass();
        str.getClass();
        TicketingFragment ticketingFragment = this.fragment;
        // The focused slot is recorded first, because the connection reset below reads it back.
        ticketingFragment.getViewModel().currentlyFocused = inputSlot;
        if (z) {
            CheckoutViewModel viewModel2 = ticketingFragment.getViewModel();
            DepDestView.InputSlot inputSlot2 = viewModel2.currentlyFocused;
            if (inputSlot2 != null) {
                MutableStateFlow mutableStateFlow = viewModel2.connectionState;
                InputForConnection inputForConnection = (InputForConnection) mutableStateFlow.getValue();
                // Only the focused slot's field is cleared: departure when DEPARTURE is focused,
                // destination when DESTINATION is. Vias are kept, and for any other slot the
                // connection is set again unchanged.
                viewModel2.updateConnection(inputForConnection.copy(inputSlot2 == DepDestView.InputSlot.DEPARTURE ? null : inputForConnection.getDeparture(), inputForConnection.getVia1(), inputForConnection.getVia2(), inputForConnection.getVia3(), inputSlot2 == DepDestView.InputSlot.DESTINATION ? null : inputForConnection.getDestination()), false);
            }
        }
        CheckoutViewModel viewModel3 = ticketingFragment.getViewModel();
        // requireContext throws IllegalStateException when the fragment is not attached, so update
        // must be called while it is attached.
        Context contextRequireContext = ticketingFragment.requireContext();
        contextRequireContext.getClass();
        viewModel3.searchQuery = str;
        // The old job is cancelled before it is replaced, which stops searches for the previous
        // query, including those launched by setText. Replacing it first would leave them running
        // with no reference left to cancel.
        viewModel3.focusMode.cancel(null);
        viewModel3.focusMode = JobKt.Job(null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), viewModel3.focusMode, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new DepDestPlaceSearch(viewModel3, str));
    }
}

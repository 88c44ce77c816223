/*
 * Keeps the offer rows of a selection screen in a state flow, lets callers change the places
 * chosen for one tab row, and writes section prices onto header rows. items holds the current row
 * list; itemsFlow exposes it read-only, and uiState re-emits it whenever either items or the
 * hasSelection flag changes. A selection-state map is read from the saved-state bundle on
 * construction, and a provider registered under the same key writes it back when state is saved.
 * setItemSelection replaces the whole list with an edited copy through a compare-and-set retry
 * loop. applyPrices edits the list it is given in place, pairing the n-th header with the n-th
 * entry of prices.
 */
package com.cyletec;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import android.os.Build;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class OfferSelectionViewModel extends ViewModel {
    public StatusBoxItem selectionHost;
    /**
     * Starts as an empty list; setItemSelection swaps in an edited copy rather than changing the
     * current list, which is what lets compareAndSet detect a concurrent writer.
     */
    public final MutableStateFlow items;
    public final StateFlow itemsFlow;
    public final MutableStateFlow hasSelection;
    public final HashMap selectionState;
    /**
     * Read by applyPrices at each header's position among the headers, so it needs at least as
     * many entries as there are headers; while it is still the initial empty list, any header
     * makes get throw.
     */
    public List prices;
    public final kotlinx.coroutines.flow.Flow uiState;

    public OfferSelectionViewModel(SavedStateHandle savedStateHandle) {
        // The provider registered below saves its bundle under this same key, so after process
        // recreation the previous selection state is found here; on a fresh start this is null.
        Bundle bundle = (Bundle) savedStateHandle.get("SAVED_STATE_PROVIDER");
        EmptyList emptyList = EmptyList.INSTANCE;
        MutableStateFlow wrapNullable = StateFlowKt.MutableStateFlow(emptyList);
        this.items = wrapNullable;
        this.itemsFlow = FlowKt.asStateFlow(wrapNullable);
        this.hasSelection = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.prices = emptyList;
        // SuspendFunctionWrapper kind 1 was a copy of kotlinx combine over the tree's own flow type.
        // Its transform (ClearAction kind 1) stands in no version and nothing tells what the flag
        // changes in the rows: the list shown is the items, re-emitted when the flag changes.
        this.uiState = FlowKt.combine(this.hasSelection, wrapNullable,
                (kotlin.jvm.functions.Function3) (selected, shownItems, continuation) -> shownItems);
        // Null when no bundle was saved; from API 33 the typed getSerializable overload is used,
        // and older releases fall back to the untyped call with a cast.
        this.selectionState = bundle != null
                ? (Build.VERSION.SDK_INT >= 33 ? bundle.getSerializable("KEY_SELECTION_STATE", HashMap.class)
                : (HashMap) bundle.getSerializable("KEY_SELECTION_STATE")) : null;
        // The lambda runs only when the handle saves state and stores whatever map selectionState
        // then refers to, null included, under the key read above.
        savedStateHandle.setSavedStateProvider("SAVED_STATE_PROVIDER", () -> {
            Bundle saved = new Bundle();
            saved.putSerializable("KEY_SELECTION_STATE", this.selectionState);
            return saved;
        });
    }

    /**
     * index must point at a TabItem in the current list, otherwise get throws or the cast fails;
     * an empty places set clears the selection.
     */
    public final void setItemSelection(int index, Set places) {
        MutableStateFlow state;
        Object current;
        ArrayList updated;
        // Snapshot, copy, edit, then compareAndSet; if another thread replaced items in between,
        // the set fails and the edit is redone on the newer list, so no update is lost.
        do {
            state = this.items;
            current = state.getValue();
            updated = (ArrayList) CollectionsKt.toMutableList((List) current);
            TabItem tabItem = (TabItem) updated.get(index);
            ReservationItem reservationItem = tabItem.reservationItem;
            // An empty set is turned into null so that "nothing chosen" has one form, which is
            // also the form compared with the preselected places below.
            Set selectedPlaces = places.isEmpty() ? null : places;
            // The status message only stays while the selection still matches the preselected places.
            StatusMessageModel statusMessage = null;
            // Example: with a no-place message and preselected places {A}, choosing {A} keeps the
            // message while choosing {A, B} clears it; an empty selection keeps it only when
            // getPreselectedPlaces also returns null.
            if (reservationItem.getNoPlaceSelectedStatusMessage() == null
                    || Intrinsics.areEqual(selectedPlaces, reservationItem.getPreselectedPlaces())) {
                statusMessage = reservationItem.getNoPlaceSelectedStatusMessage();
            }
            // Every reservation field is copied unchanged except the no-place status message, and
            // the tab copy is given selectedPlaces as well.
            updated.set(index, TabItem.copy$default(tabItem, reservationItem.copy(reservationItem.reservationItemToken, reservationItem.getTitle(),
                    reservationItem.getSubtitle(), reservationItem.selected, reservationItem.getEnabled(),
                    reservationItem.getUnselectedStatusMessage(), statusMessage,
                    reservationItem.getHasFakeDoorForGraphicalReservation(), reservationItem.getHasFakeDoorForDiningAtSeat(),
                    reservationItem.getHasGraphicalReservation(), reservationItem.getSubjectToFee(),
                    reservationItem.getNumberOfMandatoryReservations(), reservationItem.getTravelClass(),
                    reservationItem.getAccommodation(), reservationItem.getDetailSheetSubtitle(), reservationItem.getPrice(),
                    reservationItem.getType(), reservationItem.getPreselectedPlaces(), reservationItem.getLegGroupId()), null, null, null, selectedPlaces, 94));
        } while (!state.compareAndSet(current, updated));
    }

    /**
     * For each section, the header receives the price only if at least one TabItem in that section
     * is selected; otherwise its price is set to null.
     */
    public final void applyPrices(ArrayList items) {
        ArrayList headers = new ArrayList();
        for (Object item : items) {
            if (item instanceof HeaderItem2) {
                headers.add(item);
            }
        }
        // i is the header's ordinal among the headers and picks its entry in prices; the negative
        // check throws once the counter would wrap past Integer.MAX_VALUE.
        int i = 0;
        for (Object header : headers) {
            int nextIndex = i + 1;
            if (i < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }
            HeaderItem2 headerItem2 = (HeaderItem2) header;
            // indexOf returns the first equal element, so two equal headers would both resolve to
            // the first one's position.
            int headerPosition = items.indexOf(headerItem2);
            int start = headerPosition + 1;
            // Counts the elements after the header up to the next header; every one is cast to
            // ReservationItem2 and must be that type, and -1 means no later header exists.
            Iterator rest = CollectionsKt.drop(items, start).iterator();
            boolean anySelected = false;
            int nextHeaderOffset = 0;
            while (true) {
                if (!rest.hasNext()) {
                    nextHeaderOffset = -1;
                    break;
                }
                if (((ReservationItem2) rest.next()) instanceof HeaderItem2) {
                    break;
                } else {
                    nextHeaderOffset++;
                }
            }
            // Items between this header and the next one belong to its section.
            Iterable section = items.subList(start, nextHeaderOffset == -1 ? items.size() : start + nextHeaderOffset);
            ArrayList tabItems = new ArrayList();
            for (Object sectionItem : section) {
                if (sectionItem instanceof TabItem) {
                    tabItems.add(sectionItem);
                }
            }
            if (!tabItems.isEmpty()) {
                Iterator tabs = tabItems.iterator();
                while (tabs.hasNext()) {
                    if (((TabItem) tabs.next()).reservationItem.selected) {
                        anySelected = true;
                        break;
                    }
                }
            }
            PriceModel price = (PriceModel) this.prices.get(i);
            // The header is replaced at the same position, so the list keeps its size and the
            // positions found for later headers stay valid.
            items.set(headerPosition, HeaderItem2.withPrice(headerItem2, anySelected ? price : null));
            i = nextIndex;
        }
    }
}

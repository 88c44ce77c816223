/*
 * ViewModel for international seat reservations. The constructor flattens the reservation groups,
 * restores per-item options from saved state or creates defaults, then builds a flow of header and
 * item rows and sets the price. Order matters: the options need the groups, and the rows need the
 * options. _reservationData is the shared mutable store. updateReservationOptions replaces one
 * entry, rewrites the matching row through a compare-and-set loop and recomputes the price. State
 * is saved under one key and restored at creation.
 */
package com.cyletec;
import androidx.lifecycle.SavedStateHandle;

import androidx.lifecycle.ViewModel;

import android.os.Build;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.model.AreaType;
import ch.sbb.mobile.android.vnext.common.model.BerthType;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo;
import ch.sbb.mobile.android.vnext.common.model.SeatType;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationDetail;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationGroup;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationItem;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ReservationData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;

public final class InternationalReservationViewModel extends ViewModel {
    /**
     * Bundle key holding the ReservationData list that restoration reads.
     */
    private static final String KEY_RESERVATION_DATA = "KEY_RESERVATION_DATA";
    /**
     * SavedStateHandle key for the bundle, read when the view model is created and written by the
     * registered provider.
     */
    private static final String SAVED_STATE_INTERNATIONAL_RESERVATION = "SAVED_STATE_INTERNATIONAL_RESERVATION";

    /**
     * One entry per reservation item token. findReservationData throws when a token has no entry,
     * so building the rows needs every item covered.
     */
    public final ArrayList<ReservationData> _reservationData;
    public final ArrayList<ReservationGroup> _reservationGroups;
    public final MutableStateFlow _reservedItemsState;
    public final MutableStateFlow<AccountState> _state;
    public final MutableStateFlow _stateLoading;
    public final MutableStateFlow _stateMessage;
    public final MutableStateFlow<BigDecimal> _reservationPrice;
    public final StateFlow<BigDecimal> reservationPrice;
    public final Cache ticketingRepository;
    public final ApiClient tripDataSource;
    public final TravelerDatabase resourceProvider;
    public final SynchronizedLazy eventChannel;
    public final Flow eventFlow;
    public final StateHolder5 sideEffectFlow;
    public final StateFlow reservedItemsState;
    public final StateFlow<AccountState> state;
    public final boolean isInternational;
    public final boolean b2bEnabled;
    public final Bundle savedStateBundle;

    public InternationalReservationViewModel(Cache ticketingRepository, TravelerDatabase resourceProvider, ApiClient tripDataSource,
                                             ArrayList<ReservationDetail> reservationDetails, SavedStateHandle savedStateHandle) {

        // Fails fast on missing collaborators. savedStateHandle is not checked and is dereferenced
        // on the next lines.
        Objects.requireNonNull(ticketingRepository);
        Objects.requireNonNull(resourceProvider);
        Objects.requireNonNull(tripDataSource);
        Objects.requireNonNull(reservationDetails);

        this.ticketingRepository = ticketingRepository;
        this.resourceProvider = resourceProvider;
        this.tripDataSource = tripDataSource;
        // Null when the handle has no bundle under this key, which leads to default options.
        savedStateBundle = (Bundle) savedStateHandle.get(SAVED_STATE_INTERNATIONAL_RESERVATION);

        ArrayList<ReservationGroup> groups = new ArrayList<>();
        // Groups keep detail order: all groups of the first detail, then those of the next.
        for (ReservationDetail detail : reservationDetails) {
            CollectionsKt.addAll(groups, detail.groups);
        }
        _reservationGroups = groups;

        // Must come after _reservationGroups is assigned, because the defaults are built from it.
        _reservationData = restoreReservationData(savedStateBundle);

        // The account's payment state as the checkout holds it (AccountState): the international
        // product's payment method and the number of stored cards.
        PaymentMethodInfo info = ticketingRepository.getPaymentMethod(ProductType.INTERNATIONAL);
        _state = StateFlowKt.MutableStateFlow(new AccountState(info, ticketingRepository.getNumberOfCreditCards()));
        state = FlowKt.asStateFlow(_state);

        _stateLoading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        _stateMessage = StateFlowKt.MutableStateFlow(null);
        // Zero until updateReservationPrice runs at the end of the constructor.
        _reservationPrice = StateFlowKt.MutableStateFlow(BigDecimal.ZERO);
        reservationPrice = FlowKt.asStateFlow(_reservationPrice);

        sideEffectFlow = new StateHolder5(false);
        this.eventChannel = new SynchronizedLazy(() -> this.sideEffectFlow.state);
        // eventChannel lazily yields the same object that eventFlow receives from. With
        // receiveAsFlow, each element goes to only one collector.
        eventFlow = FlowKt.receiveAsFlow(sideEffectFlow.state);
        // International purchases need a logged-in account (the rule the checkout view model uses).
        isInternational = ticketingRepository.isLoggedIn();
        // B2B needs a logged-in user, B2B support on the international product, and the
        // KEY_HAS_B2B preference, which counts as false when absent.
        this.b2bEnabled = isInternational && ProductType.INTERNATIONAL.getB2bSupport() && ticketingRepository.prefs.getBoolean("KEY_HAS_B2B", false);

        // Once registered, the provider is asked for the bundle under this key whenever the
        // handle's state is saved.
        savedStateHandle.setSavedStateProvider(SAVED_STATE_INTERNATIONAL_RESERVATION, new StateBundleSaver(this, 22));

        // Build reserved items list
        ArrayList<Integer> groupOffsets = new ArrayList<>();
        ArrayList<Integer> legOffsets = new ArrayList<>();
        // Needs _reservationData in place, since each item row looks up its options by token.
        List reservedItems = buildReservedItems(reservationDetails, groupOffsets, legOffsets);

        _reservedItemsState = StateFlowKt.MutableStateFlow(reservedItems);
        this.reservedItemsState = FlowKt.asStateFlow(_reservedItemsState);

        // Run last, once every state holder it could read has been created.
        updateReservationPrice();
    }

    // Saved data if present, otherwise one default entry per reservation item
    private ArrayList<ReservationData> restoreReservationData(Bundle bundle) {
        // A saved list, when present, replaces the defaults completely.
        if (bundle != null) {
            var list = buildReservationDataList(bundle);
            if (list != null) return list;
        }
        List data = CollectionsKt.createListBuilder();
        ArrayList<ReservationItem> allItems = new ArrayList<>();
        for (ReservationGroup group : _reservationGroups) {
            CollectionsKt.addAll(allItems, group.items);
        }
        for (ReservationItem item : allItems) {
            String token = item.reservationItemToken;
            boolean selected = item.selected;
            SeatType seatType = SeatType.ANY;
            AreaType areaType = AreaType.ANY;
            BerthType berthType = BerthType.ANY;
            // Defaults copy each item's selected flag, set seat, area and berth to ANY, and leave
            // the options null.
            data.add(new ReservationData(token, selected, seatType, areaType, berthType, null));
        }
        // Copied into a mutable ArrayList because updateReservationOptions removes and adds
        // entries.
        return new ArrayList<>(CollectionsKt.build(data));
    }

    /**
     * Emits a header per group followed by one row per item. Two groups of 2 and 1 items give [H,
     * T, T, H, T]; the group offsets become [0, 3] and the last-row offsets [2, 4].
     */
    private List buildReservedItems(List<ReservationDetail> reservationDetails, ArrayList<Integer> outGroupOffsets, ArrayList<Integer> outLegOffsets) {
        List items = CollectionsKt.createListBuilder();

        TicketTripType currentTripType;
        List<ReservationGroup> allGroups = new ArrayList<>();

        for (ReservationDetail detail : reservationDetails) {
            CollectionsKt.addAll(allGroups, detail.groups);
        }

        int groupIndex = 0;
        for (var group : allGroups) {
            int ticketTripType;
            // The first group is outward, the second is return, and any further group gets no trip
            // type.
            switch (groupIndex) {
                case 0:
                    currentTripType = TicketTripType.OUTWARDS;
                    break;
                case 1:
                    currentTripType = TicketTripType.BACKWARDS;
                    break;
                default:
                    currentTripType = null;
                    break;
            }

            // A null trip type goes to the default branch, so the header resource is -1.
            switch ((currentTripType == null) ? -1 : WhenMappings.$SwitchMap$ch$sbb$mobile$android$vnext$common$dto$ticketing$TicketTripType[currentTripType.ordinal()]) {
                case 1:
                    ticketTripType = ResourceIds.ipv_reservation_header_outward;
                    break;
                case 2:
                    ticketTripType = ResourceIds.ipv_reservation_header_return;
                    break;
                default:
                    ticketTripType = -1;
                    break;
            }

            String groupTitle = group.title;
            List<ReservationItem> groupItems = (List<ReservationItem>) group.items;
            String groupSubtitle = group.subtitle;
            PriceModel groupPrice = group.price;
            items.add(new HeaderItem2(null, groupTitle, groupSubtitle, groupPrice, ticketTripType));
            outGroupOffsets.add(items.size() - 1);

            int itemIndex = 0;
            for (ReservationItem item : groupItems) {
                int legResId;
                switch ((currentTripType == null) ? -1 : WhenMappings.$SwitchMap$ch$sbb$mobile$android$vnext$common$dto$ticketing$TicketTripType[currentTripType.ordinal()]) {
                    case 1:
                        legResId = ResourceIds.ipv_reservation_leg_outward;
                        break;
                    case 2:
                        legResId = ResourceIds.ipv_reservation_leg_return;
                        break;
                    default:
                        legResId = -1;
                        break;
                }
                // True only for the group's last item. In a one-item group that item is also the
                // first.
                boolean isLast = itemIndex == groupItems.size() - 1;
                // Throws when the token has no entry in _reservationData.
                ReservationData data = findReservationData(item.reservationItemToken);
                AreaType areaType = data.areaType;
                SeatType seatType = data.seatType;
                BerthType berthType = data.berthType;
                items.add(new TabItem(item, isLast, areaType, seatType, berthType, data.component6(), legResId));
                itemIndex++;
            }
            // For an empty group this records the header's own index.
            outLegOffsets.add(items.size() - 1);
            groupIndex++;
        }

        return CollectionsKt.build(items);
    }

    /**
     * isInternational was fixed when the view model was created, so a later login does not change
     * which branch runs. Logged out, the state becomes no payment method and 0 cards.
     */
    public final void updateOfferState() {
        if (isInternational) {
            Cache repo = this.ticketingRepository;
            PaymentMethodInfo header = repo.getPaymentMethod(ProductType.INTERNATIONAL);
            _state.setValue(new AccountState(header, repo.getNumberOfCreditCards()));
        } else {
            _state.setValue(new AccountState(null, 0));
        }
    }

    public final ReservationData findReservationData(String reservationItemToken) {
        // Linear search that returns the first entry with an equal token.
        for (Object selectedDate : this._reservationData) {
            if (Intrinsics.areEqual(((ReservationData) selectedDate).reservationItemToken, reservationItemToken)) {
                return (ReservationData) selectedDate;
            }
        }
        Checks.throwNoSuchElement("Collection contains no element matching the predicate.");
        return null;
    }

    private ArrayList<ReservationData> buildReservationDataList(Bundle bundle) {
        // API 33 has the type-checked overload. Both return null when the key is absent.
        if (Build.VERSION.SDK_INT >= 33) {
            return bundle.getParcelableArrayList(KEY_RESERVATION_DATA, ReservationData.class);
        }
        return bundle.getParcelableArrayList(KEY_RESERVATION_DATA);
    }

    /**
     * Returns the first group, in flattened order, that holds an item with the token. Groups
     * without items are skipped.
     */
    public static final ReservationGroup findGroupContaining(InternationalReservationViewModel viewModel, String reservationItemToken) {
        for (Object group : viewModel._reservationGroups) {
            var items = ((ReservationGroup) group).items;
            if (items.isEmpty()) continue;
            for (Object item : items) {
                if (Intrinsics.areEqual(((ReservationItem) item).reservationItemToken, reservationItemToken)) {
                    return (ReservationGroup) group;
                }
            }
        }
        Checks.throwNoSuchElement("Collection contains no element matching the predicate.");
        return null;
    }

    public final void updateReservationOptions(String reservationItemToken, Set selectedFilters) {
        // An empty set is stored as null, the same value the defaults hold, so clearing the
        // options restores the initial state.
        Set value = !selectedFilters.isEmpty() ? selectedFilters : null;

        // Get current reservation data
        ReservationData current = null;
        for (ReservationData item : _reservationData) {
            if (Intrinsics.areEqual(item.reservationItemToken, reservationItemToken)) {
                current = item;
                break;
            }
        }
        // Unknown token: nothing changes and the price is not recomputed.
        if (current == null) return;

        // Remove old and add updated
        _reservationData.removeIf(data -> Intrinsics.areEqual(data.reservationItemToken, reservationItemToken));
        // Only the options change; token, selection and seat, area and berth types are kept.
        ReservationData updated = current.copy(current.reservationItemToken, current.selected, current.seatType, current.areaType, current.berthType, value);
        _reservationData.add(updated);

        // Update items state
        MutableStateFlow stateFlow = _reservedItemsState;
        Object currentItems;
        List newItems;
        // Rebuilds from the latest list and retries if another writer changed the flow in between.
        // compareAndSet compares by equality.
        do {
            currentItems = stateFlow.getValue();
            Iterable iterable = (List) currentItems;
            newItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ReservationItem2 item : (Iterable<ReservationItem2>) iterable) {
                if (item instanceof TabItem) {
                    TabItem tabItem = (TabItem) item;
                    if (Intrinsics.areEqual(tabItem.reservationItem.reservationItemToken, reservationItemToken)) {
                        // Passes the new options for the matching row. Other rows and headers go
                        // into the new list unchanged.
                        tabItem = TabItem.copy(tabItem, null, null, null, null, value, 95);
                    }
                    newItems.add(tabItem);
                } else {
                    newItems.add(item);
                }
            }
        } while (!stateFlow.compareAndSet(currentItems, newItems));

        // Same update as the constructor, run only after both stores hold the new options.
        updateReservationPrice();
    }

    /**
     * The price of the reservations chosen: each group's price counts once when any of its items
     * is selected (as the national selection prices its sections, OfferSelectionViewModel
     * .applyPrices); groups without a price add nothing.
     */
    public final void updateReservationPrice() {
        BigDecimal total = BigDecimal.ZERO;
        for (ReservationGroup group : _reservationGroups) {
            PriceModel price = group.price;
            // A group without a price adds nothing, even when its items are selected.
            if (price == null) continue;
            for (ReservationItem item : group.items) {
                ReservationData data = null;
                for (ReservationData candidate : _reservationData) {
                    if (Intrinsics.areEqual(candidate.reservationItemToken, item.reservationItemToken)) {
                        data = candidate;
                        break;
                    }
                }
                // An item with no options entry counts as unselected. The break counts a group
                // once: a group priced 30 with two selected items adds 30, not 60.
                if (data != null && data.selected) {
                    total = total.add(price.getAmount());
                    break;
                }
            }
        }
        _reservationPrice.setValue(total);
    }

    static final class WhenMappings {
        /**
         * Maps each TicketTripType ordinal to a case number: OUTWARDS 1, BACKWARDS 2, any other
         * constant 0, which lands in the default branches.
         */
        static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$dto$ticketing$TicketTripType;

        static {
            int[] map = new int[TicketTripType.values().length];
            map[TicketTripType.OUTWARDS.ordinal()] = 1;
            map[TicketTripType.BACKWARDS.ordinal()] = 2;
            $SwitchMap$ch$sbb$mobile$android$vnext$common$dto$ticketing$TicketTripType = map;
        }
    }

    /**
     * Returns the live list, so changes made through it affect lookups and the price.
     */
    public final ArrayList<ReservationData> getReservationData() {
        return _reservationData;
    }

    public final StateFlow<List<Object>> getItems() {
        return reservedItemsState;
    }

    /**
     * Exposes the writable flow, so writers outside the class bypass the compare-and-set update.
     */
    public final MutableStateFlow<List<Object>> getItemsState() {
        return _reservedItemsState;
    }

    public final void setSelectedGraphicalReservations(String reservationItemToken, List<SelectedPlace> places) {
        // Duplicate places collapse into the set, and an empty list clears the options.
        updateReservationOptions(reservationItemToken, CollectionsKt.toSet(places));
    }
}

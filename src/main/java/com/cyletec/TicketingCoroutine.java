package com.cyletec;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Size;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodInitDto;
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationType;
import ch.sbb.mobile.android.vnext.common.model.AreaType;
import ch.sbb.mobile.android.vnext.common.model.BerthType;
import ch.sbb.mobile.android.vnext.common.model.LatLng;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.PurchaseInfo;
import ch.sbb.mobile.android.vnext.common.model.SeatType;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibPlaces;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationDetail;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationGroup;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationItem;
import ch.sbb.mobile.android.vnext.common.views.PurchaseInfoView;
import ch.sbb.mobile.android.vnext.common.views.SbbAdsView;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod;
import ch.sbb.spc.SwissPassMobileSecurityElement;

import java.io.File;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

/**
 * One class carries thirty separate suspend bodies, and caseIndex picks which one runs. The casts
 * in create, the parameter types in invoke and the body in invokeSuspend must agree for each
 * index. A new case needs a branch in all three switches, and each default branch also catches any
 * unlisted index.
 */
public final class TicketingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction and copied unchanged by create, so a fresh instance always runs the
     * same body as the one it was created from.
     */
    public final int caseIndex;
    /**
     * Not final because cases 3, 8, 9, 13-17, 19, 20, 24 and the default store the first invoke
     * parameter here after construction. For those cases it is null until create runs.
     */
    public Object receiver;
    public final Object argument;

    public TicketingCoroutine(Object arg, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.argument = arg;
    }

    public TicketingCoroutine(Object receiver, Object arg, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = arg;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (caseIndex) {
            case 0: return new TicketingCoroutine((Context) receiver, (Exception) argument, completion, 0);
            case 1: return new TicketingCoroutine((Set) receiver, (TicketRepository) argument, completion, 1);
            case 2: return new TicketingCoroutine((TicketRepository) receiver, (NativeTicketEntity) argument, completion, 2);
            case 3: { TicketingCoroutine tc = new TicketingCoroutine((NativeTicketFragment) argument, completion, 3); tc.receiver = obj; return tc; }
            case 4: return new TicketingCoroutine((TicketRepository) receiver, (String) argument, completion, 4);
            case 5: return new TicketingCoroutine((TicketRepository) receiver, (NumberPlateEntity) argument, completion, 5);
            case 6: return new TicketingCoroutine((PaymentMethodInitDto) receiver, (OevgActivationViewModel) argument, completion, 6);
            case 7: return new TicketingCoroutine((StatusMessageDto) receiver, (WritableValue) argument, completion, 7);
            case 8: { TicketingCoroutine tc = new TicketingCoroutine((PurchaseConfirmationFragment2) argument, completion, 8); tc.receiver = obj; return tc; }
            case 9: { TicketingCoroutine tc = new TicketingCoroutine((PaymentMethodSelectionDialog) argument, completion, 9); tc.receiver = obj; return tc; }
            case 10: return new TicketingCoroutine((TicketRepository) receiver, (String) argument, completion, 10);
            case 11: return new TicketingCoroutine((TicketRepository) receiver, (Place) argument, completion, 11);
            case 12: return new TicketingCoroutine((TicketRepository) receiver, (String) argument, completion, 12);
            case 13: { TicketingCoroutine tc = new TicketingCoroutine((PurchaseConfirmationFragment3) argument, completion, 13); tc.receiver = obj; return tc; }
            case 14: { TicketingCoroutine tc = new TicketingCoroutine((MultiTypeAdapter) argument, completion, 14); tc.receiver = obj; return tc; }
            case 15: { TicketingCoroutine tc = new TicketingCoroutine((ReservationSelectionFragment) argument, completion, 15); tc.receiver = obj; return tc; }
            case 16: { TicketingCoroutine tc = new TicketingCoroutine((Function2) argument, completion, 16); tc.receiver = obj; return tc; }
            case 17: { TicketingCoroutine tc = new TicketingCoroutine((SbbAdsView) argument, completion, 17); tc.receiver = obj; return tc; }
            case 19: { TicketingCoroutine tc = new TicketingCoroutine((BaseBottomSheetDialogFragment) argument, completion, 19); tc.receiver = obj; return tc; }
            case 20: { TicketingCoroutine tc = new TicketingCoroutine((BaseBindingFragment) argument, completion, 20); tc.receiver = obj; return tc; }
            case 21: return new TicketingCoroutine((Set) receiver, (TicketRepository) argument, completion, 21);
            case 22: return new TicketingCoroutine((TicketRepository) receiver, (ScreenTicketEntity) argument, completion, 22);
            case 23: return new TicketingCoroutine((SearchHistoryProvider) receiver, (String) argument, completion, 23);
            case 24: { TicketingCoroutine tc = new TicketingCoroutine((SearchMapPlaceFragment) argument, completion, 24); tc.receiver = obj; return tc; }
            case 25: return new TicketingCoroutine((TicketRepository) receiver, (String) argument, completion, 25);
            case 26: return new TicketingCoroutine((Place) receiver, (TicketRepository) argument, completion, 26);
            case 27: return new TicketingCoroutine((SwissPassManager) receiver, (FeatureFlagUpdate) argument, completion, 27);
            case 28: return new TicketingCoroutine((SecurityViewModel) receiver, (SwissPassMobileSecurityElement) argument, completion, 28);
            default: { TicketingCoroutine tc = new TicketingCoroutine((SystemReportFragment) argument, completion, 29); tc.receiver = obj; return tc; }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 2: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 3: return ((TicketingCoroutine) create((TicketDto) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 4: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 5: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 6: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 7: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 8: return ((TicketingCoroutine) create((PurchaseInfo) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 9: return ((TicketingCoroutine) create((SelectedPaymentMethod) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 10: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 11: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 12: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 13: return ((TicketingCoroutine) create((PurchaseInfo) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 14: return ((TicketingCoroutine) create((List) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 15: return ((TicketingCoroutine) create((ReservationDetail) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 16: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 17: return ((TicketingCoroutine) create((AuthState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 19: return ((TicketingCoroutine) create((AuthState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 20: return ((TicketingCoroutine) create((AuthState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 21: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 22: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 23: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 24: return ((TicketingCoroutine) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 25: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 26: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 27: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 28: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default: return ((TicketingCoroutine) create((File) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every branch first calls throwOnFailure, so a failed resume rethrows instead of running
        // the body.
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                ResultKt.throwOnFailure(result);
                Toast.makeText((Context) receiver, ((Exception) argument).getMessage(), 0).show();
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                Set<String> ids = (Set) receiver;
                // An empty set returns false without touching the repository, since "ticketId IN
                // ()" is not valid SQL. The joined text must give one bound slot per id, because
                // the same ids in the same set order are passed as arguments. The result is true
                // when at least one row was deleted.
                return ids.isEmpty() ? Boolean.FALSE : ((TicketRepository) argument).deleteRows(StringUtils.concat("ticketId IN (", CollectionsKt.joinToString((Iterable) ids, ", ", "", "", -1, "...", new Transform(3)), ")"), (String[]) ((Collection) ids).toArray(new String[0])) != 0;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                NativeTicketEntity row = (NativeTicketEntity) argument;
                ContentValues values = new ContentValues();
                values.put("ticketId", row.ticketId);
                values.put("productName", row.productName);
                values.put("ticketHolder", row.ticketHolder);
                values.put("price", row.price);
                values.put("infoLines", row.infoLines);
                values.put("details", row.details);
                values.put("travelClass", row.travelClass);
                values.put("badge", row.badge);
                values.put("subtitleLines", row.subtitleLines);
                values.put("ticketHolderDateOfBirth", row.ticketHolderDateOfBirth);
                values.put("ticketHolderTravelCard", row.ticketHolderTravelCard);
                values.put("qrCodeContent", row.qrCodeContent);
                values.put("transportDesignations", row.transportDesignations);
                values.put("accommodations", row.accommodations);
                // True when insertRow returns a non-null result.
                return ((TicketRepository) receiver).insertRow(values) != null;
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                // The screen is kept on only for a ticket valid at this moment. An expired or
                // not-yet-valid ticket leaves the window flags as they are.
                if (((TicketDto) receiver).isValidAt(LocalDateTime.now())) {
                    FragmentUtils.keepScreenOn((NativeTicketFragment) argument);
                }
                return unit;
            }
            case 4: {
                ResultKt.throwOnFailure(result);
                ((TicketRepository) receiver).deleteRows("id = ?", new String[]{(String) argument});
                return unit;
            }
            case 5: {
                ResultKt.throwOnFailure(result);
                NumberPlateEntity plate = (NumberPlateEntity) argument;
                ContentValues values = new ContentValues();
                values.put("id", plate.id);
                values.put("number_plate", plate.numberPlate);
                values.put("description", plate.description);
                return ((TicketRepository) receiver).insertRow(values) != null;
            }
            case 6: {
                ResultKt.throwOnFailure(result);
                // The same init object supplies both the payload and the data handed to the
                // completion callback.
                PaymentLauncher.startTransaction(new DispatchingLambda(6, (OevgActivationViewModel) argument, (PaymentMethodInitDto) receiver), ((PaymentMethodInitDto) receiver).payload, false, null);
                return unit;
            }
            case 7: {
                ResultKt.throwOnFailure(result);
                StatusMessageDto msg = (StatusMessageDto) receiver;
                // A null message keeps whatever value was already stored.
                if (msg != null) {
                    ((WritableValue) argument).setValue(msg);
                }
                return unit;
            }
            case 8: {
                ResultKt.throwOnFailure(result);
                PurchaseInfoView infoView = ((PurchaseConfirmationBinding) ((PurchaseConfirmationFragment2) argument).viewBinding).purchaseInfoView;
                infoView.setPurchaseInfo((PurchaseInfo) receiver, true);
                return unit;
            }
            case 9: {
                ResultKt.throwOnFailure(result);
                ((PaymentMethodSelectionBinding) ((PaymentMethodSelectionDialog) argument).viewBinding).confirmButton.setEnabled(((SelectedPaymentMethod) receiver) != null);
                return unit;
            }
            case 10: {
                ResultKt.throwOnFailure(result);
                Cursor cursor = AbstractDbHelper.queryDatabase((TicketRepository) receiver, null, "id = ?", new String[]{(String) argument}, null, 25);
                // Only the first matching row is read. No match gives null.
                if (cursor.moveToFirst()) {
                    return PlaceUtils.readPlace(cursor);
                }
                return null;
            }
            case 11: {
                ResultKt.throwOnFailure(result);
                Place place = (Place) argument;
                String id = place.getId();
                String title = place.displayName;
                // The slug stored here must be produced exactly as in case 26, which deletes by
                // normalized_title.
                String normalizedTitle = StringHelpers.toSlug(title);
                String type = place.type.toShortString();
                LatLng location = place.location;
                double latitude = location.latitude;
                double longitude = location.longitude;
                String externalId = place.externalId;
                IconLibPlaces icon = place.icon;
                ContentValues values = new ContentValues();
                values.put("id", id);
                values.put("title", title);
                values.put("normalized_title", normalizedTitle);
                // Address is always written as null for places stored here.
                values.put("address", (String) null);
                values.put("type", type);
                values.put("latitude", Double.valueOf(latitude));
                values.put("longitude", Double.valueOf(longitude));
                values.put("external_id", externalId);
                // Stores the enum constant name, or null when the place has no icon.
                String iconType = null;
                if (icon != null) {
                    iconType = icon.name();
                }
                values.put("icon_type", iconType);
                return ((TicketRepository) receiver).insertRow(values) != null;
            }
            case 12: {
                ResultKt.throwOnFailure(result);
                int n = ((TicketRepository) receiver).deleteRows("app_id = ?", new String[]{(String) argument});
                // Returns the number of deleted rows, 0 when no app_id matched.
                return new Integer(n);
            }
            case 13: {
                ResultKt.throwOnFailure(result);
                PurchaseInfoView infoView = ((PurchaseConfirmationBinding) ((PurchaseConfirmationFragment3) argument).viewBinding).purchaseInfoView;
                infoView.setPurchaseInfo((PurchaseInfo) receiver, true);
                return unit;
            }
            case 14: {
                ResultKt.throwOnFailure(result);
                MultiTypeAdapter adapter = (MultiTypeAdapter) argument;
                List newItems = (List) receiver;
                // The diff must be computed before items is cleared, or both sides would be the
                // new list and no change would be reported. The second argument asks DiffUtil to
                // detect moves.
                DiffResult diff = DiffUtil.calculateDiff(new RecyclerDiffCallback(adapter.items, newItems, 6), true);
                adapter.items.clear();
                adapter.items.addAll(newItems);
                // Dispatched only after the contents are swapped, so the adapter reads the new
                // items when notified.
                diff.dispatchUpdatesTo(adapter);
                return unit;
            }
            case 15: {
                ResultKt.throwOnFailure(result);
                ReservationDetail detail = (ReservationDetail) receiver;
                ReservationSelectionFragment fragment = (ReservationSelectionFragment) argument;
                if (detail == null) {
                    // A null detail closes the dialog. The state-loss variant avoids an exception
                    // when state was already saved.
                    fragment.dismissAllowingStateLoss();
                    return unit;
                }
                fragment.setTitleText(detail.title);
                OfferSelectionViewModel vm = fragment.getSelectionViewModel();
                ArrayList detailGroups = detail.groups;
                // One price per group, in group order, so prices stays index-aligned with
                // detail.groups.
                int mapSize = CollectionsKt.collectionSizeOrDefault(detailGroups, 10);
                ArrayList prices = new ArrayList(mapSize);
                Iterator it = detailGroups.iterator();
                while (it.hasNext()) {
                    ReservationGroup g = (ReservationGroup) it.next();
                    prices.add(g.price);
                }
                vm.prices = prices;
                StatusMessageDto noneSelectedMessage = detail.noneSelectedStatusMessage;
                StatusBoxItem statusBoxItem = noneSelectedMessage != null ? new StatusBoxItem(noneSelectedMessage.toStatusMessageModel()) : null;
                vm.selectionHost = statusBoxItem;
                // The required flag comes from the detail itself, not from what is currently
                // selected.
                vm.hasSelection.updateState(null, detail.anySelectionRequired);
                ListBuilder items = new ListBuilder();
                int groupIdx = 0;
                for (Object groupObj : detailGroups) {
                    int idx = groupIdx + 1;
                    // The index starts at 0 and only grows, so it can go negative only through int
                    // overflow.
                    if (groupIdx < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ReservationGroup group = (ReservationGroup) groupObj;
                    ReservationType groupType = group.type;
                    ArrayList groupItems = group.items;
                    String groupTitle = group.title;
                    PriceModel priceModel = group.price;
                    int headerLayout;
                    // Only the first two groups get a dedicated header layout. Later groups pass
                    // -1.
                    if (groupIdx == 0) {
                        headerLayout = R.layout.reservation_group0_header;
                    } else if (groupIdx == 1) {
                        headerLayout = R.layout.reservation_group1_header;
                    } else {
                        headerLayout = -1;
                    }
                    items.add(new HeaderItem2(groupType, groupTitle, null, priceModel, headerLayout));
                    int itemIdx = 0;
                    for (Object itemObj : groupItems) {
                        int itemIdx2 = itemIdx + 1;
                        if (itemIdx < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ReservationItem reservationItem = (ReservationItem) itemObj;
                        // Selection is resolved in this order: an item already on screen with the
                        // same reservationItemToken wins, then the value stored in selectionState,
                        // then the item's own flag. Rebuilding the list therefore keeps choices
                        // the user already made.
                        Iterable existingItems = (Iterable) vm.itemsFlow.stateFlow.getValue();
                        ArrayList tabItems = new ArrayList();
                        for (Object o : existingItems) {
                            if (o instanceof TabItem) {
                                tabItems.add(o);
                            }
                        }
                        Iterator it2 = tabItems.iterator();
                        Object found;
                        while (true) {
                            if (!it2.hasNext()) {
                                found = null;
                                break;
                            }
                            found = it2.next();
                            if (Intrinsics.areEqual(((TabItem) found).reservationItem.reservationItemToken, reservationItem.reservationItemToken)) {
                                break;
                            }
                        }
                        TabItem tabItem = (TabItem) found;
                        boolean selected;
                        if (tabItem != null && tabItem.reservationItem != null) {
                            selected = tabItem.reservationItem.selected;
                        } else {
                            Map selMap = vm.selectionState;
                            Boolean stored = selMap != null ? (Boolean) selMap.get(reservationItem.reservationItemToken) : null;
                            selected = stored != null ? stored.booleanValue() : reservationItem.selected;
                        }
                        ReservationItem resolved = ReservationItem.copy(reservationItem, selected, null, 0x7FFF7);
                        Set preselectedPlaces = resolved.preselectedPlaces;
                        // An item that carries a no-place-selected message is shown without
                        // preselected places.
                        if (resolved.noPlaceSelectedStatusMessage != null) {
                            preselectedPlaces = null;
                        }
                        // True for the final item of each group. A group with no items still gets
                        // its header, but no tabs.
                        boolean isLast = itemIdx == groupItems.size() - 1;
                        int itemLayout;
                        // Only the first two items of the first two groups get specific layouts.
                        // Every other item passes -1.
                        if (groupIdx == 0 && itemIdx == 0) {
                            itemLayout = R.layout.reservation_group0_item0;
                        } else if (groupIdx == 0 && itemIdx == 1) {
                            itemLayout = R.layout.reservation_group0_item1;
                        } else if (groupIdx == 1 && itemIdx == 0) {
                            itemLayout = R.layout.reservation_group1_item0;
                        } else if (groupIdx == 1 && itemIdx == 1) {
                            itemLayout = R.layout.reservation_group1_item1;
                        } else {
                            itemLayout = -1;
                        }
                        items.add(new TabItem(resolved, isLast, AreaType.ANY, SeatType.ANY, BerthType.ANY, preselectedPlaces, itemLayout));
                        itemIdx = itemIdx2;
                    }
                    groupIdx = idx;
                }
                // Only the tab rows just built are checked, so headers and the status box never
                // count as selections.
                ArrayList tabOnly = new ArrayList();
                ListIterator it3 = items.listIterator(0);
                while (true) {
                    ListIteratorAdapter it4 = (ListIteratorAdapter) it3;
                    if (!it4.hasNext()) {
                        break;
                    }
                    Object elem = it4.next();
                    if (elem instanceof TabItem) {
                        tabOnly.add(elem);
                    }
                }
                // the status box is shown only while no item is selected
                boolean anySelected = false;
                if (!tabOnly.isEmpty()) {
                    Iterator it5 = tabOnly.iterator();
                    while (it5.hasNext()) {
                        if (((TabItem) it5.next()).reservationItem.selected) {
                            anySelected = true;
                            break;
                        }
                    }
                }
                if (!anySelected) {
                    StatusBoxItem box = vm.selectionHost;
                    if (box != null) {
                        // Appended after all groups, so the status box is always the last row.
                        items.add(box);
                    }
                }
                ArrayList newList = (ArrayList) CollectionsKt.toMutableList(CollectionsKt.build(items));
                // Prices are applied before the list is published, so observers never see it
                // without them.
                vm.applyPrices(newList);
                vm.items.updateState(null, newList);
                return unit;
            }
            case 16: {
                ResultKt.throwOnFailure(result);
                // Runs on the caller's dispatcher. The cast expects the scope's interceptor to be
                // a CoroutineDispatcher.
                Object globalContext = ((CoroutineScope) receiver).getCoroutineContext().get(ContinuationInterceptorKey.INSTANCE);
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) globalContext;
                CompletableDeferred rootState = new CompletableDeferredImpl();
                // UNDISPATCHED starts the body on the current thread up to its first suspension.
                // Its outcome is reported only through rootState.
                BuildersKt.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED, new MultiBodySuspendLambda(rootState, (Function2) argument, null, 24));
                // Blocks this thread in runBlocking until rootState completes. An
                // InterruptedException is swallowed and the wait is retried while rootState is
                // still incomplete.
                while (!rootState.isCompleted()) {
                    try {
                        // runBlocking may throw InterruptedException without declaring it
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        return BuildersKt.runBlocking(dispatcher, new SuspendTaskContinuation2(rootState, null, 25));
                    } catch (InterruptedException e) {
                    }
                }
                // Reached when rootState completed without runBlocking returning. getCompleted
                // returns the value, or rethrows the exception it completed with.
                return rootState.getCompleted();
            }
            case 17: {
                ResultKt.throwOnFailure(result);
                // Only the unauthorized state triggers a new advertisement; other states leave the
                // current one.
                if (((AuthState) receiver) == AuthState.UNAUTHORIZED) {
                    ((SbbAdsView) argument).refreshAdvertisement();
                }
                return unit;
            }
            case 19: {
                ResultKt.throwOnFailure(result);
                if (((AuthState) receiver) == AuthState.UNAUTHORIZED) {
                    ((BaseBottomSheetDialogFragment) argument).dismiss();
                }
                return unit;
            }
            case 20: {
                ResultKt.throwOnFailure(result);
                BaseBindingFragment fragment = (BaseBindingFragment) argument;
                AuthState newState = (AuthState) receiver;
                // The first emission only records the state, because oldState is still null.
                // setAuthState runs only on a real change after that.
                AuthState oldState = fragment.lastKnownAuthState;
                fragment.lastKnownAuthState = newState;
                if (oldState != null && oldState != newState) {
                    fragment.setAuthState(newState);
                }
                return unit;
            }
            case 21: {
                ResultKt.throwOnFailure(result);
                Set<String> ids2 = (Set) receiver;
                // Same body as case 1: an empty set gives false, and otherwise the result is true
                // when any row was deleted.
                return ids2.isEmpty() ? Boolean.FALSE : ((TicketRepository) argument).deleteRows(StringUtils.concat("ticketId IN (", CollectionsKt.joinToString((Iterable) ids2, ", ", "", "", -1, "...", new Transform(3)), ")"), (String[]) ((Collection) ids2).toArray(new String[0])) != 0;
            }
            case 22: {
                ResultKt.throwOnFailure(result);
                ScreenTicketEntity screenTicket = (ScreenTicketEntity) argument;
                ContentValues values = new ContentValues();
                values.put("ticketId", screenTicket.ticketId);
                values.put("contentHtml", screenTicket.contentHtml);
                values.put("qrCodeContent", screenTicket.qrCodeContent);
                return ((TicketRepository) receiver).insertRow(values) != null;
            }
            case 23: {
                ResultKt.throwOnFailure(result);
                String[] targetArgs = new String[1];
                String[] departureArgs = new String[1];
                // The one external id is used both as departure and as target, so every history
                // row touching that place is removed.
                targetArgs[0] = departureArgs[0] = (String) argument;
                SearchHistoryProvider historyProvider = (SearchHistoryProvider) receiver;
                historyProvider.deleteRows("departureExternalId = ?", departureArgs);
                int n2 = historyProvider.deleteRows("targetExternalId = ?", targetArgs);
                // Only the count from the target delete is returned. Rows removed by the departure
                // delete are not included.
                return new Integer(n2);
            }
            case 24: {
                ResultKt.throwOnFailure(result);
                String placeId = (String) receiver;
                ((SearchMapPlaceFragment) argument).getPlaceViewModel().selectPlace(placeId, false);
                return unit;
            }
            case 25: {
                ResultKt.throwOnFailure(result);
                // Returns the number of deleted rows, 0 when no external_id matched.
                int n3 = ((TicketRepository) receiver).deleteRows("external_id = ?", new String[]{(String) argument});
                return new Integer(n3);
            }
            case 26: {
                ResultKt.throwOnFailure(result);
                // Must use the same slug rule as the normalized_title written in case 11, or no
                // row matches.
                String slug = StringHelpers.toSlug(((Place) receiver).displayName);
                int n4 = ((TicketRepository) argument).deleteRows("normalized_title = ?", new String[]{slug});
                return new Integer(n4);
            }
            case 27: {
                ResultKt.throwOnFailure(result);
                FeatureFlagUpdate update = (FeatureFlagUpdate) argument;
                ((SwissPassManager) receiver).featureFlags.apply(update);
                return unit;
            }
            case 28: {
                ResultKt.throwOnFailure(result);
                ((SecurityViewModel) receiver).securityCache.setValue(((SecurityViewModel) receiver).passStore.buildCustomerData((SwissPassMobileSecurityElement) argument));
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(result);
                File reportFile = (File) receiver;
                SystemReportFragment fragment2 = (SystemReportFragment) argument;
                Context context = fragment2.requireContext();
                // The chooser is created with no title.
                fragment2.startActivity(Intent.createChooser(FileUriProvider.getUriForFile(context, reportFile), null));
                return unit;
            }
        }
    }
}

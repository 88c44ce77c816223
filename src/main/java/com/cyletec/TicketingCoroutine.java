/*
 * Runs one of nine small suspend bodies, picked by caseIndex, each working on a receiver and an
 * argument held in fields. The coroutine machinery calls invoke with a first parameter and a
 * continuation. invoke calls create to build a fresh, typed instance and then runs invokeSuspend
 * on that copy with Unit. The bodies keep a ticket screen awake, start a payment transaction, set
 * a Compose state, read or insert a place row, rebuild the reservation selection list, delete
 * search history rows, cache customer data and share a report file. None of the bodies suspends:
 * each returns its value directly after checking the incoming result.
 */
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
 * One class carries separate suspend bodies, and caseIndex picks which one runs (3, 6, 7, 10, 11,
 * 15, 23, 28 and the default, 29; the kinds no file builds are in TicketingCoroutineLibrary, out of
 * the build). The casts
 * in create, the parameter types in invoke and the body in invokeSuspend must agree for each
 * index. A new case needs a branch in all three switches, and each default branch also catches any
 * unlisted index.
 */
public final class TicketingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Final, and read by all three switches to pick the branch, so one instance always runs the
     * same body.
     */
    public final int caseIndex;
    /**
     * Not final because for cases 3, 15 and 29 create fills it after construction from the first
     * parameter of invoke. The other cases carry it over from the instance that create was called
     * on.
     */
    public Object receiver;
    public final Object argument;

    /**
     * Used by cases 3, 15 and the default, where the receiver is only known once invoke supplies
     * it. The 2 passed to super is the arity that matches Function2.
     */
    public TicketingCoroutine(Object arg, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.argument = arg;
    }

    /**
     * Used by the cases that capture both objects when the coroutine is first built. For these,
     * the parameter of invoke is only the coroutine scope.
     */
    public TicketingCoroutine(Object receiver, Object arg, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = arg;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (caseIndex) {
            case 3: { TicketingCoroutine tc = new TicketingCoroutine((NativeTicketFragment) argument, completion, 3); tc.receiver = obj; return tc; }
            case 6: return new TicketingCoroutine((PaymentMethodInitDto) receiver, (OevgActivationViewModel) argument, completion, 6);
            case 7: return new TicketingCoroutine((StatusMessageDto) receiver, (androidx.compose.runtime.MutableState) argument, completion, 7);
            case 10: return new TicketingCoroutine((TicketRepository) receiver, (String) argument, completion, 10);
            case 11: return new TicketingCoroutine((TicketRepository) receiver, (Place) argument, completion, 11);
            case 15: { TicketingCoroutine tc = new TicketingCoroutine((ReservationSelectionFragment) argument, completion, 15); tc.receiver = obj; return tc; }
            case 23: return new TicketingCoroutine((SearchHistoryProvider) receiver, (String) argument, completion, 23);
            case 28: return new TicketingCoroutine((SecurityViewModel) receiver, (SwissPassMobileSecurityElement) argument, completion, 28);
            // The copy built here always runs as 29, even when this instance held some other
            // unlisted index.
            default: { TicketingCoroutine tc = new TicketingCoroutine((SystemReportFragment) argument, completion, 29); tc.receiver = obj; return tc; }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 3: return ((TicketingCoroutine) create((TicketDto) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 6: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 7: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 10: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 11: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 15: return ((TicketingCoroutine) create((ReservationDetail) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 23: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 28: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default: return ((TicketingCoroutine) create((File) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 3: {
                ResultKt.throwOnFailure(result);
                // The ticket is checked against the current moment. Only a ticket valid now keeps
                // the screen on; otherwise nothing happens.
                if (((TicketDto) receiver).isValidAt(LocalDateTime.now())) {
                    FragmentUtils.keepScreenOn((NativeTicketFragment) argument);
                }
                return unit;
            }
            case 6: {
                ResultKt.throwOnFailure(result);
                // The callback is a DispatchingLambda of kind 6 holding both the view model and
                // the init DTO. The mobile token comes from the same DTO, and false and null are
                // passed as they stand.
                PaymentLauncher.startTransaction(new DispatchingLambda(6, (OevgActivationViewModel) argument, (PaymentMethodInitDto) receiver), ((PaymentMethodInitDto) receiver).getMobileToken(), false, null);
                return unit;
            }
            case 7: {
                ResultKt.throwOnFailure(result);
                StatusMessageDto msg = (StatusMessageDto) receiver;
                // A null message leaves the state unchanged, so the value it held before stays
                // visible.
                if (msg != null) {
                    // The offer card's remembered status (a Compose state).
                    ((androidx.compose.runtime.MutableState) argument).setValue(msg);
                }
                return unit;
            }
            case 10: {
                ResultKt.throwOnFailure(result);
                // The id is bound as the single value for the "id = ?" placeholder, so it needs no
                // quoting in the selection string.
                Cursor cursor = AbstractDbHelper.queryDatabase((TicketRepository) receiver, null, "id = ?", new String[]{(String) argument}, null, 25);
                try {
                    // Only the first row is read; when there are no rows the result is null. The
                    // finally block closes the cursor on both return paths and also if readPlace
                    // throws.
                    if (cursor.moveToFirst()) {
                        return PlaceUtils.readPlace(cursor);
                    }
                    return null;
                } finally {
                    cursor.close();
                }
            }
            case 11: {
                ResultKt.throwOnFailure(result);
                Place place = (Place) argument;
                String id = place.getUniqueId();
                String title = place.displayName;
                // The normalized title is the slug of the display name and is stored next to the
                // original title.
                String normalizedTitle = StringHelpers.toSlug(title);
                String type = place.type.toShortString();
                LatLng location = place.latLng;
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                String externalId = place.externalId;
                IconLibPlaces icon = place.icon;
                ContentValues values = new ContentValues();
                values.put("id", id);
                values.put("title", title);
                values.put("normalized_title", normalizedTitle);
                // The address column is always written as null for places inserted here.
                values.put("address", (String) null);
                values.put("type", type);
                values.put("latitude", Double.valueOf(latitude));
                values.put("longitude", Double.valueOf(longitude));
                values.put("external_id", externalId);
                String iconType = null;
                // A place with no icon stores null in icon_type; otherwise the name of the enum
                // constant is stored.
                if (icon != null) {
                    iconType = icon.name();
                }
                values.put("icon_type", iconType);
                // The result is a Boolean: true exactly when insertRow returns a non-null value.
                return ((TicketRepository) receiver).insertRow(values) != null;
            }
            case 15: {
                ResultKt.throwOnFailure(result);
                ReservationDetail detail = (ReservationDetail) receiver;
                ReservationSelectionFragment fragment = (ReservationSelectionFragment) argument;
                // With no detail there is nothing to show, so the fragment is dismissed. State
                // loss is allowed, so this also works after the state has been saved.
                if (detail == null) {
                    fragment.dismissAllowingStateLoss();
                    return unit;
                }
                fragment.setToolbarTitle(detail.getTitle());
                OfferSelectionViewModel vm = fragment.getSelectionViewModel();
                ArrayList detailGroups = detail.groups;
                // This is only a capacity hint: the size of the collection, or 10 for an iterable
                // without a size.
                int mapSize = CollectionsKt.collectionSizeOrDefault(detailGroups, 10);
                ArrayList prices = new ArrayList(mapSize);
                Iterator it = detailGroups.iterator();
                while (it.hasNext()) {
                    ReservationGroup g = (ReservationGroup) it.next();
                    prices.add(g.price);
                }
                // One price per group, in group order; element i belongs to group i.
                vm.prices = prices;
                StatusMessageDto noneSelectedMessage = detail.getNoneSelectedStatusMessage();
                // The status box exists only when the detail carries a none-selected message. The
                // later check can append it only when it is non-null.
                StatusBoxItem statusBoxItem = noneSelectedMessage != null ? new StatusBoxItem(noneSelectedMessage.toStatusMessageModel()) : null;
                vm.selectionHost = statusBoxItem;
                // hasSelection mirrors the detail's anySelectionRequired flag, not whether
                // anything is actually selected.
                vm.hasSelection.setValue(Boolean.valueOf(detail.getAnySelectionRequired()));
                // Collects, in order, each group header followed by that group's tabs, and at most
                // one status box at the very end.
                ListBuilder items = new ListBuilder();
                int groupIdx = 0;
                for (Object groupObj : detailGroups) {
                    int idx = groupIdx + 1;
                    // This is the indexed-loop overflow guard. It fires only if the counter wraps
                    // negative after more than Integer.MAX_VALUE groups. throwIndexOverflow
                    // throws, so the throw null after it is never reached.
                    if (groupIdx < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ReservationGroup group = (ReservationGroup) groupObj;
                    ReservationType groupType = group.getType();
                    ArrayList groupItems = group.items;
                    String groupTitle = group.title;
                    PriceModel priceModel = group.price;
                    int headerLayout;
                    // Only the first two groups get fixed header ids; for example a third group
                    // (groupIdx 2) gets -1.
                    if (groupIdx == 0) {
                        headerLayout = R.id.reservation_group0_header;
                    } else if (groupIdx == 1) {
                        headerLayout = R.id.reservation_group1_header;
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
                        // Searches the list currently shown for a tab with the same reservation
                        // token, so a selection the user already made survives this rebuild.
                        Iterable existingItems = (Iterable) vm.itemsFlow.getValue();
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
                        // Selection precedence is: the existing tab's flag, then the
                        // selectionState entry for the token, then the item's own flag. Example:
                        // with no tab and a map entry of false for an item marked true, the item
                        // ends up unselected.
                        if (tabItem != null && tabItem.reservationItem != null) {
                            selected = tabItem.reservationItem.selected;
                        } else {
                            Map selMap = vm.selectionState;
                            Boolean stored = selMap != null ? (Boolean) selMap.get(reservationItem.reservationItemToken) : null;
                            selected = stored != null ? stored.booleanValue() : reservationItem.selected;
                        }
                        // The item with only its selected flag replaced (the data class copy, every
                        // other value as it is).
                        ReservationItem resolved = reservationItem.copy(reservationItem.reservationItemToken, reservationItem.getTitle(), reservationItem.getSubtitle(), selected,
                                reservationItem.getEnabled(), reservationItem.getUnselectedStatusMessage(), reservationItem.getNoPlaceSelectedStatusMessage(),
                                reservationItem.getHasFakeDoorForGraphicalReservation(), reservationItem.getHasFakeDoorForDiningAtSeat(), reservationItem.getHasGraphicalReservation(),
                                reservationItem.getSubjectToFee(), reservationItem.getNumberOfMandatoryReservations(), reservationItem.getTravelClass(), reservationItem.getAccommodation(),
                                reservationItem.getDetailSheetSubtitle(), reservationItem.getPrice(), reservationItem.getType(), reservationItem.getPreselectedPlaces(), reservationItem.getLegGroupId());
                        // Preselected places are dropped whenever the item carries a
                        // no-place-selected message.
                        Set preselectedPlaces = resolved.getPreselectedPlaces();
                        if (resolved.getNoPlaceSelectedStatusMessage() != null) {
                            preselectedPlaces = null;
                        }
                        // True only for the last item of its own group; in a group of three items
                        // that is itemIdx 2.
                        boolean isLast = itemIdx == groupItems.size() - 1;
                        int itemLayout;
                        // Fixed ids go only to the first two items of the first two groups. For
                        // example, group 1 item 2 and everything in group 2 get -1.
                        if (groupIdx == 0 && itemIdx == 0) {
                            itemLayout = R.id.reservation_group0_item0;
                        } else if (groupIdx == 0 && itemIdx == 1) {
                            itemLayout = R.id.reservation_group0_item1;
                        } else if (groupIdx == 1 && itemIdx == 0) {
                            itemLayout = R.id.reservation_group1_item0;
                        } else if (groupIdx == 1 && itemIdx == 1) {
                            itemLayout = R.id.reservation_group1_item1;
                        } else {
                            itemLayout = -1;
                        }
                        // Area, seat and berth filters always start at ANY for each rebuilt tab.
                        items.add(new TabItem(resolved, isLast, AreaType.ANY, SeatType.ANY, BerthType.ANY, preselectedPlaces, itemLayout));
                        itemIdx = itemIdx2;
                    }
                    groupIdx = idx;
                }
                // Headers and the status box are skipped here; only tabs decide whether anything
                // is selected.
                ArrayList tabOnly = new ArrayList();
                ListIterator it3 = items.listIterator(0);
                while (true) {
                    ListIterator it4 = it3;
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
                // An empty tab list leaves anySelected false, so a detail without items still gets
                // its status box when one exists.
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
                        items.add(box);
                    }
                }
                // build seals the ListBuilder. toMutableList then copies it into a new list that
                // can be changed, which is what the ArrayList cast expects.
                ArrayList newList = (ArrayList) CollectionsKt.toMutableList(CollectionsKt.build(items));
                // applyPrices is given the list before it is set on items.
                vm.applyPrices(newList);
                vm.items.setValue(newList);
                return unit;
            }
            case 23: {
                ResultKt.throwOnFailure(result);
                String[] targetArgs = new String[1];
                String[] departureArgs = new String[1];
                // The same external id fills both single-element argument arrays.
                targetArgs[0] = departureArgs[0] = (String) argument;
                SearchHistoryProvider historyProvider = (SearchHistoryProvider) receiver;
                // Departure matches are deleted first and their count is thrown away. The returned
                // Integer counts only rows removed by the target match. Example: 2 departure rows
                // and 1 target row give 1. A row matching both ids is deleted in the first call
                // and not counted.
                historyProvider.deleteRows("departureExternalId = ?", departureArgs);
                int n2 = historyProvider.deleteRows("targetExternalId = ?", targetArgs);
                return new Integer(n2);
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
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so the share only starts while it is attached.
                Context context = fragment2.requireContext();
                // The chooser is created with no title. FileUriProvider stands nowhere: the report
                // goes out as a plain-text stream through the app's FileProvider (the authority the
                // manifest declares), with the read grant, as ReferencesBlock shares its image.
                Intent share = new Intent(Intent.ACTION_SEND);
                // setFlags replaces every other flag, leaving only the read grant for whichever
                // app receives the stream.
                share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.setType("text/plain");
                // The authority is the package name plus ".fileprovider". getUriForFile throws
                // IllegalArgumentException when the file lies outside the paths that provider is
                // configured for.
                share.putExtra(Intent.EXTRA_STREAM, androidx.core.content.FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", reportFile));
                // The chooser asks the user to pick the receiving app, even when a default handler
                // for this intent exists.
                fragment2.startActivity(Intent.createChooser(share, null));
                return unit;
            }
        }
    }
}

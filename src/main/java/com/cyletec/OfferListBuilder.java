/*
 * Five-argument suspend lambda with two roles picked by type. Type 0 finds the TicketVariantDto
 * that a TicketSelection points at, first in a filtered catalogue and then in lazy-loaded
 * catalogues. Type 1 turns connections and two load states into the items a connection list shows:
 * a leading status row, the connections with date headers between days, and a trailing status row.
 * invoke copies its four values into a fresh instance and runs invokeSuspend at once, which
 * returns its result without suspending. When the cache flag is true, both roles return the view
 * model's current value instead.
 */
package com.cyletec;

import androidx.lifecycle.ViewModel;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueFilteredDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketLazyLoadedCatalogueDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketLazyLoadedCatalogueFilteredDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOptionDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketSelection;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.collections.CollectionsKt;

public final class OfferListBuilder extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * Type 0 keeps the TicketSelection here; type 1 keeps the state that drives the leading status
     * row.
     */
    public Object firstArg;
    /**
     * Type 0 keeps the filtered catalogue here; type 1 keeps the state that drives the trailing
     * status row.
     */
    public Object secondArg;
    /**
     * Type 0 keeps the lazy-loaded catalogues here; type 1 keeps the connections.
     */
    public List items;
    /**
     * When true, invokeSuspend does no work and returns the owner's current flow value.
     */
    public boolean fromCache;
    /**
     * 0 selects the ticket role; any other value selects the connection role in both invoke and
     * invokeSuspend.
     */
    public final int type;
    /**
     * A TicketOffersViewModel for type 0 and a ConnectionListViewModel otherwise; the casts throw
     * ClassCastException on a mismatch.
     */
    public final ViewModel owner;

    public OfferListBuilder(ViewModel owner, Continuation completion, int type) {
        // Arity 5 counts the four values plus the continuation.
        super(5, completion);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object continuation) {
        int currentType = this.type;
        Unit unit = Unit.INSTANCE;
        ViewModel viewModel = this.owner;
        switch (currentType) {
            case 0: {
                TicketSelection selection = (TicketSelection) first;
                TicketCatalogueFilteredDto catalogue = (TicketCatalogueFilteredDto) second;
                List lazyCatalogues = (List) third;
                boolean cached = (Boolean) fourth;
                Continuation completion = (Continuation) continuation;
                // A fresh instance per call keeps each run's fields apart, so this instance only
                // supplies owner and type.
                OfferListBuilder builder = new OfferListBuilder((TicketOffersViewModel) viewModel, completion, 0);
                builder.firstArg = selection;
                builder.secondArg = catalogue;
                builder.items = lazyCatalogues;
                builder.fromCache = cached;
                // Unit is passed as a successful result, so throwOnFailure lets it through; the
                // returned value is the lambda's result.
                return builder.invokeSuspend(unit);
            }
            default: {
                List connections = (List) first;
                AbstractMarker4 outwardState = (AbstractMarker4) second;
                AbstractMarker4 returnState = (AbstractMarker4) third;
                boolean cached = (Boolean) fourth;
                Continuation completion = (Continuation) continuation;
                // Unlike the ticket role, this role stores its first argument in items and the two
                // states in firstArg and secondArg.
                OfferListBuilder builder = new OfferListBuilder((ConnectionListViewModel) viewModel, completion, 1);
                builder.items = connections;
                builder.firstArg = outwardState;
                builder.secondArg = returnState;
                builder.fromCache = cached;
                return builder.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.type) {
            case 0: {
                TicketSelection selection = (TicketSelection) this.firstArg;
                TicketCatalogueFilteredDto catalogue = (TicketCatalogueFilteredDto) this.secondArg;
                Iterable lazyCatalogues = this.items;
                boolean cached = this.fromCache;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when result holds a failure.
                ResultKt.throwOnFailure(result);
                if (cached) {
                    // Cached mode returns whatever variant the view model's ticketVariant flow
                    // holds, without searching.
                    return (TicketVariantDto) ((TicketOffersViewModel) this.owner).ticketVariant.flow.getValue();
                }
                // Lookup goes group by groupKey, then option by optionKey, then variant by
                // variantKey; a null at any step falls through to the lazy catalogues.
                if (catalogue != null) {
                    TicketGroupDto group = catalogue.findGroup(selection.groupKey);
                    TicketOptionDto option;
                    TicketVariantDto variant;
                    if (group != null && (option = group.optionById(selection.optionKey)) != null) {
                        variant = option.findVariant(selection.variantKey);
                    } else {
                        variant = null;
                    }
                    if (variant != null) {
                        return variant;
                    }
                }
                // Each lazy catalogue tries only its first offer whose group matchingKey equals
                // groupKey. If that offer lacks the option or the variant, the search moves on to
                // the next catalogue, so with catalogues A and B both matching and only B holding
                // the variant, B's variant is returned.
                for (TicketLazyLoadedCatalogueDto lazyCatalogue : (Iterable<TicketLazyLoadedCatalogueDto>) lazyCatalogues) {
                    Object match = null;
                    Iterator iterator = lazyCatalogue.travelOptionGroupOffers.iterator();
                    while (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        if (Intrinsics.areEqual(((TicketLazyLoadedCatalogueFilteredDto) candidate).group.matchingKey, selection.groupKey)) {
                            match = candidate;
                            break;
                        }
                    }

                    TicketLazyLoadedCatalogueFilteredDto filtered = (TicketLazyLoadedCatalogueFilteredDto) match;
                    TicketGroupDto lazyGroup;
                    TicketOptionDto lazyOption;
                    TicketVariantDto lazyVariant;
                    // A matched offer whose group is null counts as no match.
                    if (filtered != null && (lazyGroup = filtered.group) != null && (lazyOption = lazyGroup.optionById(selection.optionKey)) != null) {
                        lazyVariant = lazyOption.findVariant(selection.variantKey);
                    } else {
                        lazyVariant = null;
                    }

                    if (lazyVariant != null) {
                        return lazyVariant;
                    }
                }

                // Null when neither the filtered catalogue nor any lazy catalogue holds the
                // selection.
                return null;
            }
            default: {
                List items = this.items;
                AbstractMarker4 firstArg = (AbstractMarker4) this.firstArg;
                AbstractMarker4 secondArg = (AbstractMarker4) this.secondArg;
                boolean fromCache = this.fromCache;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);

                ConnectionListViewModel viewModel = (ConnectionListViewModel) this.owner;
                // When requestTime is null, no connection is dropped.
                LocalDateTime requestTime = viewModel.requestTime;
                if (fromCache) {
                    return (List) viewModel.uiState.flow.getValue();
                }

                MutableItemList itemList = ItemLists.newMutableList();
                ArrayList kept = new ArrayList();
                Iterator iterator = items.iterator();
                // Set to 1 once any connection is dropped; the warning row then takes the place of
                // the leading status row.
                int returnBeforeOutward = 0;
                while (iterator.hasNext()) {
                    ConnectionItem connection = (ConnectionItem) iterator.next();
                    // A connection departing strictly before requestTime is dropped: with 10:00
                    // requested, 09:59 is dropped and 10:00 is kept. A connection with no
                    // departure time is kept.
                    if (requestTime != null) {
                        LocalDateTime departure = connection.getDepartureTime();
                        if (departure != null && departure.isBefore(requestTime)) {
                            connection = null;
                            returnBeforeOutward = 1;
                        }
                    }

                    if (connection != null) {
                        kept.add(connection);
                    }
                }

                ResultMarker resultMarker = ResultMarker.INSTANCE;
                NoConnectionsMarker noConnectionMarker = NoConnectionsMarker.INSTANCE;
                LoadingMarker loadingMarker = LoadingMarker.INSTANCE;
                // At most one leading row is added: the warning if anything was dropped, otherwise
                // a row for firstArg, which is progress for loading, an error for no connections
                // or an ErrorMarker, and nothing for a result. Any other state calls
                // noWhenBranchMatched and returns null.
                if (returnBeforeOutward != 0) {
                    itemList.add(new ErrorItem(0, new UiError(new Text(StringResourceIds2.ipv_connection_overview_warning_return_date_before_outwards_date_title, null), new Text(StringResourceIds2.ipv_connection_overview_warning_return_date_before_outwards_date_subtitle, null), null, AlertStyle.HINT, 48), viewModel.isLoadingVisible, null));
                } else if (Intrinsics.areEqual(firstArg, loadingMarker)) {
                    ConnectionPeriodCache selected = viewModel.selectedResult;
                    // The progress id is the selected result's id, or 0 when none is selected;
                    // true is passed here, and false for the trailing progress row.
                    itemList.add(new ProgressItem(selected != null ? selected.id : 0, true, viewModel.isLoadingVisible));
                } else if (Intrinsics.areEqual(firstArg, noConnectionMarker)) {
                    itemList.add(new ErrorItem(0, ConnectionListViewModel.noConnectionsError(viewModel), viewModel.isLoadingVisible, null));
                } else if (firstArg instanceof ErrorMarker) {
                    itemList.add(new ErrorItem(0, ((ErrorMarker) firstArg).error.toUiError(), viewModel.isLoadingVisible, null));
                } else if (!Intrinsics.areEqual(firstArg, resultMarker)) {
                    Assertions.noWhenBranchMatched();
                    return null;
                }

                // currentDate starts at the first kept connection's date, so the first day gets no
                // header: dates D1, D1, D2 give one header, before the third connection. If that
                // first connection has no time, currentDate is null and the first dated connection
                // gets a header.
                ConnectionItem firstConnection = (ConnectionItem) CollectionsKt.firstOrNull(kept);
                LocalDateTime firstTime;
                LocalDate currentDate;
                if (firstConnection != null && (firstTime = firstConnection.getDepartureTime()) != null) {
                    currentDate = firstTime.toLocalDate();
                } else {
                    currentDate = null;
                }

                Iterator keptIterator = kept.iterator();
                while (keptIterator.hasNext()) {
                    ConnectionItem connection = (ConnectionItem) keptIterator.next();
                    // A connection with no departure time adds no header and leaves currentDate
                    // unchanged.
                    LocalDateTime time = connection.getDepartureTime();
                    LocalDate date;
                    if (time != null) {
                        date = time.toLocalDate();
                    } else {
                        date = null;
                    }

                    // Insert a date header whenever the day changes.
                    if (!Intrinsics.areEqual(currentDate, date) && date != null) {
                        itemList.add(new DateHeaderItem(date));
                        currentDate = date;
                    }

                    itemList.add(connection);
                }

                // The leading status shows even for an empty list; the trailing one only below connections.
                if (!items.isEmpty()) {
                    // The check uses the unfiltered items, so the trailing row still appears when
                    // every connection was dropped.
                    if (Intrinsics.areEqual(secondArg, loadingMarker)) {
                        ConnectionPeriodCache selected = viewModel.selectedResult;
                        // XOR with 1 flips the lowest bit so the trailing row's id differs from
                        // the leading one's: id 4 gives 5, and no selection (0) gives 1.
                        itemList.add(new ProgressItem((selected != null ? selected.id : 0) ^ 1, false, viewModel.isLoadingVisible));
                    } else if (Intrinsics.areEqual(secondArg, noConnectionMarker)) {
                        // Trailing error rows pass 1 as the first argument where leading rows pass
                        // 0.
                        itemList.add(new ErrorItem(1, ConnectionListViewModel.noConnectionsError(viewModel), viewModel.isLoadingVisible, null));
                    } else if (secondArg instanceof ErrorMarker) {
                        itemList.add(new ErrorItem(1, ((ErrorMarker) secondArg).error.toUiError(), viewModel.isLoadingVisible, null));
                    } else if (!Intrinsics.areEqual(secondArg, resultMarker)) {
                        // As with the leading row, an unknown state returns null.
                        Assertions.noWhenBranchMatched();
                        return null;
                    }
                }

                // The built list holds, in order, the leading row, the dated connections and the
                // trailing row.
                return ItemLists.build(itemList);
            }
        }
    }
}

package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueFilteredDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketEmptyGroupReasonDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketLazyLoadedCatalogueDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketLazyLoadedCatalogueFilteredDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketSectionDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.model.InputForConnection;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.easyride.DogsAndBikes;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.InputData;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketingViewModel;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function4;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;

/**
 * Variants 1-10 of TicketingSuspendLambda moved out of it as they stand (the ticket catalogue list,
 * catalogue selection, companion, text and date checks, traveler item, triple, trip ticket request
 * and message list combiners). No file of the tree builds TicketingSuspendLambda with these
 * variants (only TicketPurchaseViewModel builds variant 0), so this file stays out of the build.
 * data, extra and context hold the first, second and third arguments, in that order.
 */
public final class TicketingSuspendLambdaLibrary extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public Object data;
    public Object extra;
    public final int variant;
    public Object context;

    /**
     * Arity 4 counts the three arguments plus the continuation.
     */
    public TicketingSuspendLambdaLibrary(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    /**
     * Variant 1 takes only two arguments. Its context field holds this captured view model instead
     * of a third argument.
     */
    public TicketingSuspendLambdaLibrary(TicketingViewModel viewModel, Continuation continuation) {
        super(4, continuation);
        this.variant = 1;
        this.context = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        List emptyList = EmptyList.INSTANCE;
        boolean falseResult = false;
        switch (variant) {
            case 1: {
                TicketCatalogueFilteredDto catalogue = (TicketCatalogueFilteredDto) this.data;
                Map loadStates = (Map) this.extra;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                TicketingViewModel viewModel = (TicketingViewModel) this.context;
                ListBuilder items = CollectionsKt.createListBuilder();
                // A null catalogue yields an empty list, with no status message.
                if (catalogue != null) {
                    Iterable sections = catalogue.sections;
                    ArrayList sectionItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));
                    for (TicketSectionDto section : (Iterable<TicketSectionDto>) sections) {
                        Iterable groups = section.groups;
                        ArrayList visibleGroups = new ArrayList<>();
                        for (Object element : groups) {
                            TicketGroupDto group = (TicketGroupDto) element;
                            Collection tickets = group.tickets;
                            // a group without tickets is only shown when it carries an empty-group reason
                            if (tickets == null || tickets.isEmpty()) {
                                TicketEmptyGroupReasonDto reason = group.emptyGroupReason;
                                // The group is kept if its reason has a message or is marked
                                // visible. A reason with neither hides the group just like a
                                // missing reason.
                                if ((reason != null ? reason.message : null) == null && (reason == null || !reason.visible)) {
                                    continue;
                                }
                            }
                            visibleGroups.add(element);
                        }
                        List groupItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visibleGroups, 10));
                        for (TicketGroupDto group : (ArrayList<TicketGroupDto>) visibleGroups) {
                            // A group id with no entry in the map gives a null state. Such a group
                            // is shown as it is, with no load state.
                            DepartureTableState loadState = (DepartureTableState) loadStates.get(group.id);
                            boolean loaded = loadState instanceof CachedOutcome;
                            if (loaded) {
                                // replace the group by the lazily loaded one matching the selected class and trip type
                                TicketLazyLoadedCatalogueDto lazyCatalogue = (TicketLazyLoadedCatalogueDto) ((CachedOutcome) loadState).getData();
                                TravelClass travelClass = catalogue.travelClass;
                                TicketTripType tripType = catalogue.tripType;
                                // The first lazily loaded catalogue with the same travel class and
                                // trip type wins. If none matches, the original group stays but is
                                // still marked loaded.
                                Iterator iterator = lazyCatalogue.catalogues.iterator();
                                Object match;
                                TicketLazyLoadedCatalogueFilteredDto candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = iterator.next();
                                    candidate = (TicketLazyLoadedCatalogueFilteredDto) match;
                                } while (candidate.travelClass != travelClass || candidate.tripType != tripType);
                                TicketLazyLoadedCatalogueFilteredDto filtered = (TicketLazyLoadedCatalogueFilteredDto) match;
                                TicketGroupDto loadedGroup;
                                if (filtered != null) {
                                    loadedGroup = filtered.group;
                                } else {
                                    loadedGroup = null;
                                }
                                if (loadedGroup != null) {
                                    group = loadedGroup;
                                }
                            }
                            // The load state is loaded, an error carrying the described error, or
                            // null when the group is still loading or was never requested.
                            groupItems.add(viewModel.toListItem(group.withLoadState(loaded ? GroupLoadStates.LOADED
                                    : loadState instanceof ErrorResult ? new GroupLoadError(((ErrorResult) loadState).exception.describe()) : null)));
                        }
                        String title = section.title;
                        // A header is added only when the section has a title and at least one
                        // visible group, so a section whose groups were all hidden leaves no
                        // header behind.
                        if (!groupItems.isEmpty() && title != null) {
                            groupItems = CollectionsKt.plus(CollectionsKt.listOf(new SectionHeaderItem(title)), groupItems);
                        }
                        sectionItems.add(groupItems);
                    }
                    List flattened = CollectionsKt.flatten(sectionItems);
                    List allItems = flattened;
                    // The status message is shown only when no section produced any item. Without
                    // a message the result is empty.
                    if (flattened.isEmpty()) {
                        StatusMessageDto statusMessage = catalogue.statusMessage;
                        allItems = statusMessage != null ? CollectionsKt.listOf(new StatusMessageItem(statusMessage.toMessage())) : emptyList;
                    }
                    items.addAll(allItems);
                }
                return CollectionsKt.build(items);
            }
            case 2: {
                TicketCatalogueDto catalogue = (TicketCatalogueDto) this.data;
                CatalogueSelection selection = (CatalogueSelection) this.extra;
                CatalogueSettings settings = (CatalogueSettings) this.context;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Here the catalogue receives selection before settings. Variant 3 passes the same
                // values the other way round.
                return catalogue.select(selection, settings);
            }
            case 3: {
                CatalogueProvider provider = (CatalogueProvider) this.data;
                CatalogueSelection selection = (CatalogueSelection) this.extra;
                CatalogueSettings settings = (CatalogueSettings) this.context;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // The provider takes settings first and selection second, unlike the catalogue in
                // variant 2.
                return provider.select(settings, selection);
            }
            case 4: {
                TravelerRole role = (TravelerRole) this.data;
                SelectionState selectionState = (SelectionState) this.extra;
                TripDto trip = (TripDto) this.context;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // True only for a companion with nothing selected yet while a trip is known.
                return role == TravelerRole.COMPANION && selectionState.selection == null && trip != null ? true : falseResult;
            }
            case 5: {
                String text = (String) this.data;
                String otherText = (String) this.extra;
                Integer number = (Integer) this.context;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // True only when the first text passes the check, the second text is not blank,
                // and no number is set.
                return TextChecks.isValid(text) && !StringsKt.isBlank(otherText) && number == null ? true : falseResult;
            }
            case 6: {
                TravelerItem item = (TravelerItem) this.data;
                DogsAndBikes dogsAndBikes = (DogsAndBikes) this.extra;
                BikeNotice bikeNotice = (BikeNotice) this.context;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                int dogs = dogsAndBikes.dogs;
                int bikes = dogsAndBikes.bikes;
                String note = item.note;
                // The bike hint is shown when at least one bike is counted and no bike notice is
                // present.
                boolean bikeHintVisible = bikes > 0 && bikeNotice == null;
                TravelerModel traveler = item.traveler;
                String title = item.title;
                String subtitle = item.subtitle;
                // A new item is built with the same traveler, title, subtitle and note. Only the
                // hint and the dog and bike counts are refreshed.
                return new TravelerItem(traveler, title, subtitle, note, bikeHintVisible, dogs, bikes);
            }
            case 7: {
                Object first = this.data;
                Object second = this.extra;
                Object third = this.context;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // The values go into the triple in argument order.
                return new Triple(first, second, third);
            }
            case 8: {
                DepartureTableState idState = (DepartureTableState) this.data;
                DepartureTableState contextState = (DepartureTableState) this.extra;
                DepartureTableState tripState = (DepartureTableState) this.context;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                String id = (String) idState.getOrNull();
                TripContext tripContext = (TripContext) contextState.getOrNull();
                TripDto trip = (TripDto) tripState.getOrNull();
                DepartureTableState combined;
                // The request is loaded only when all three states hold a value.
                if (id != null && tripContext != null && trip != null) {
                    // The trip context id comes first, followed by the loaded id.
                    combined = new CachedOutcome(new TripTicketRequest(tripContext.id, id, trip));
                } else {
                    // report the first failure, otherwise still loading
                    ErrorResult error;
                    // When several states failed, the id error takes priority over the context
                    // error, which takes priority over the trip error.
                    if (idState instanceof ErrorResult) {
                        error = (ErrorResult) idState;
                    } else if (contextState instanceof ErrorResult) {
                        error = (ErrorResult) contextState;
                    } else if (tripState instanceof ErrorResult) {
                        error = (ErrorResult) tripState;
                    } else {
                        error = null;
                    }
                    combined = error != null ? error : DepartureTableLoading.INSTANCE;
                }
                return combined;
            }
            case 9: {
                MessageItem message = (MessageItem) this.data;
                List entries = (List) this.extra;
                List footer = (List) this.context;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ListBuilder items = CollectionsKt.createListBuilder();
                // The header is always the first item.
                items.add(HeaderItem.INSTANCE);
                // A message replaces the placeholder, but any entries are still appended after it.
                // Null entries give PlaceholderItem(true), and an empty list gives
                // PlaceholderItem(false).
                if (message != null) {
                    items.add(message);
                } else if (entries == null) {
                    items.add(new PlaceholderItem(true));
                } else if (entries.isEmpty()) {
                    items.add(new PlaceholderItem(false));
                }
                items.addAll(entries != null ? entries : emptyList);
                // The footer always goes last and must not be null.
                items.addAll(footer);
                return CollectionsKt.build(items);
            }
            default: {
                // This branch handles variant 10 and any other unlisted value.
                String first = (String) this.data;
                String second = (String) this.extra;
                LocalDate date = (LocalDate) this.context;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // True only when both texts are non-blank and a date is set.
                return !StringsKt.isBlank(first) && !StringsKt.isBlank(second) && date != null ? true : falseResult;
            }
        }
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 1: {
                TicketCatalogueFilteredDto catalogue = (TicketCatalogueFilteredDto) first;
                Map loadStates = (Map) second;
                Continuation continuation = (Continuation) fourth;
                // The third argument is ignored here, and the view model captured in this instance
                // is passed on.
                TicketingSuspendLambdaLibrary lambda = new TicketingSuspendLambdaLibrary((TicketingViewModel) this.context, continuation);
                lambda.data = catalogue;
                lambda.extra = loadStates;
                return lambda.invokeSuspend(unit);
            }
            case 2: {
                TicketCatalogueDto catalogue = (TicketCatalogueDto) first;
                CatalogueSelection selection = (CatalogueSelection) second;
                CatalogueSettings settings = (CatalogueSettings) third;
                Continuation continuation = (Continuation) fourth;
                TicketingSuspendLambdaLibrary lambda = new TicketingSuspendLambdaLibrary(4, continuation, 2);
                lambda.data = catalogue;
                lambda.extra = selection;
                lambda.context = settings;
                return lambda.invokeSuspend(unit);
            }
            case 3: {
                CatalogueProvider provider = (CatalogueProvider) first;
                CatalogueSelection selection = (CatalogueSelection) second;
                CatalogueSettings settings = (CatalogueSettings) third;
                Continuation continuation = (Continuation) fourth;
                TicketingSuspendLambdaLibrary lambda = new TicketingSuspendLambdaLibrary(4, continuation, 3);
                lambda.data = provider;
                lambda.extra = selection;
                lambda.context = settings;
                return lambda.invokeSuspend(unit);
            }
            case 4: {
                TravelerRole role = (TravelerRole) first;
                SelectionState selectionState = (SelectionState) second;
                TripDto trip = (TripDto) third;
                Continuation continuation = (Continuation) fourth;
                TicketingSuspendLambdaLibrary lambda = new TicketingSuspendLambdaLibrary(4, continuation, 4);
                lambda.data = role;
                lambda.extra = selectionState;
                lambda.context = trip;
                return lambda.invokeSuspend(unit);
            }
            case 5: {
                String text = (String) first;
                String otherText = (String) second;
                Integer number = (Integer) third;
                Continuation continuation = (Continuation) fourth;
                TicketingSuspendLambdaLibrary lambda = new TicketingSuspendLambdaLibrary(4, continuation, 5);
                lambda.data = text;
                lambda.extra = otherText;
                lambda.context = number;
                return lambda.invokeSuspend(unit);
            }
            case 6: {
                TravelerItem item = (TravelerItem) first;
                DogsAndBikes dogsAndBikes = (DogsAndBikes) second;
                BikeNotice bikeNotice = (BikeNotice) third;
                Continuation continuation = (Continuation) fourth;
                TicketingSuspendLambdaLibrary lambda = new TicketingSuspendLambdaLibrary(4, continuation, 6);
                lambda.data = item;
                lambda.extra = dogsAndBikes;
                lambda.context = bikeNotice;
                return lambda.invokeSuspend(unit);
            }
            case 7: {
                Continuation continuation = (Continuation) fourth;
                TicketingSuspendLambdaLibrary lambda = new TicketingSuspendLambdaLibrary(4, continuation, 7);
                lambda.data = first;
                lambda.extra = second;
                lambda.context = third;
                return lambda.invokeSuspend(unit);
            }
            case 8: {
                DepartureTableState idState = (DepartureTableState) first;
                DepartureTableState contextState = (DepartureTableState) second;
                DepartureTableState tripState = (DepartureTableState) third;
                Continuation continuation = (Continuation) fourth;
                TicketingSuspendLambdaLibrary lambda = new TicketingSuspendLambdaLibrary(4, continuation, 8);
                lambda.data = idState;
                lambda.extra = contextState;
                lambda.context = tripState;
                return lambda.invokeSuspend(unit);
            }
            case 9: {
                MessageItem message = (MessageItem) first;
                List entries = (List) second;
                List footer = (List) third;
                Continuation continuation = (Continuation) fourth;
                TicketingSuspendLambdaLibrary lambda = new TicketingSuspendLambdaLibrary(4, continuation, 9);
                lambda.data = message;
                lambda.extra = entries;
                lambda.context = footer;
                return lambda.invokeSuspend(unit);
            }
            default: {
                String text = (String) first;
                String otherText = (String) second;
                LocalDate date = (LocalDate) third;
                Continuation continuation = (Continuation) fourth;
                // Any variant outside 0–9 produces a variant 10 instance.
                TicketingSuspendLambdaLibrary lambda = new TicketingSuspendLambdaLibrary(4, continuation, 10);
                lambda.data = text;
                lambda.extra = otherText;
                lambda.context = date;
                return lambda.invokeSuspend(unit);
            }
        }
    }
}
/*
 * Runs one of two coroutine bodies, chosen by kind. The tracking constructor sets kind 0: from a
 * list of ticket variants it builds one add-to-cart product event per traveler item, then cart
 * totals, and sends them through the tracker's event sink. The database constructor sets kind 2,
 * and every non-zero kind takes that path: it gets a SupportSQLiteDatabase as the receiver,
 * rebuilds SavedTrips if the flag is set, then inserts trips and polylines. invoke uses create to
 * get a fresh instance with the same fields and runs invokeSuspend on it at once; neither body
 * suspends.
 */
package com.cyletec;

import android.content.ContentValues;
import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketSummaryTravelerDetailsItemDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariationTravelerDetailsDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Coroutine body with three variants chosen by kind: 0 sends cart tracking events, 1 applies map
 * padding (built by no file: it stands in SyncTripsContinuationLibrary), 2 writes trips to the database. Each constructor fixes kind and what payload, items,
 * second and third hold.
 */
public final class SyncTripsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the three coroutine bodies this instance runs
    public final int kind;
    /**
     * For kind 0, the Tracker given to the constructor. For other kinds, null until create stores
     * the invoke receiver, the database, here.
     */
    public Object payload;
    /**
     * For kind 0, it chooses the category "Europareisen" over an empty string. For the database
     * path, it decides whether SavedTrips is rebuilt from items.
     */
    public final boolean europeTrip;
    /**
     * Ticket variants for kind 0. Saved trip entities for the database path.
     */
    public final Object items;
    /**
     * The tracking label for kind 0. Trip entities to insert for the database path.
     */
    public final Object second;
    /**
     * The TrackingScreen for kind 0. Polyline place records for the database path.
     */
    public final Object third;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object items = this.items;
        boolean flag = this.europeTrip;
        switch (kind) {
            case 0:
                Tracker tracker = (Tracker) this.payload;
                List list = (List) items;
                String label = (String) second;
                return new SyncTripsContinuation(tracker, flag, list, label, (TrackingScreen) third, continuation);
            default:
                List savedTrips = (List) items;
                List trips = (List) second;
                List polylines = (List) third;
                SyncTripsContinuation syncTripsContinuation = new SyncTripsContinuation(flag, savedTrips, trips, polylines, continuation);
                syncTripsContinuation.payload = value;
                return syncTripsContinuation;
        }
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                SyncTripsContinuation trackingContinuation = (SyncTripsContinuation) create((CoroutineScope) receiver, (Continuation) continuation);
                trackingContinuation.invokeSuspend(unit);
                return unit;
            default:
                SyncTripsContinuation databaseContinuation = (SyncTripsContinuation) create((SupportSQLiteDatabase) receiver, (Continuation) continuation);
                databaseContinuation.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the failure if the resume value is one, before any event is built.
                ResultKt.throwOnFailure(result);
                // The login status sent with every event as "1" or "0".
                String flagValue = ((Tracker) this.payload).settings.isLoggedIn() ? "1" : "0";
                String category = this.europeTrip ? "Europareisen" : "";
                List<TicketVariantDto> variants = (List) this.items;
                Tracker tracker = (Tracker) this.payload;
                String trackingLabel = (String) this.second;
                TrackingScreen trackingScreen = (TrackingScreen) this.third;
                List events = CollectionsKt.createListBuilder();
                int position = 0;
                // Walks the variants, then their traveler details entries, then each entry's
                // items, so the events come out in that order.
                for (TicketVariantDto variant : variants) {
                    Iterator it = variant.getTicketDetails().getTravelersDetails().iterator();
                    while (it.hasNext()) {
                        TicketVariationTravelerDetailsDto details = (TicketVariationTravelerDetailsDto) it.next();
                        Iterator travelerIterator = details.getItems().iterator();
                        int index = 0;
                        while (travelerIterator.hasNext()) {
                            Object next = travelerIterator.next();
                            int nextIndex = index + 1;
                            // index turns negative only after int overflow, where the list index
                            // overflow error is thrown.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            TicketSummaryTravelerDetailsItemDto traveler = (TicketSummaryTravelerDetailsItemDto) next;
                            // position is 1-based and runs on across all variants, while index
                            // restarts at 0 for each details entry. For example, entry A with two
                            // items and ids ["x"], then entry B with one item and ids ["y", "z"],
                            // give positions 1, 2, 3 with labels "x", "", "y".
                            position++;
                            List<String> labels = details.getProductInformationIds();
                            // An item with no product information id at its index gets an empty
                            // label instead of an index error.
                            String label = index >= 0 && index < labels.size() ? labels.get(index) : "";
                            // BigDecimal.floatValue rounds the price to float precision.
                            events.add(Tracker.buildProductEvent(tracker, "product.add_to_cart", trackingLabel, traveler.getTitle(), label, traveler.getPrice().getAmount().floatValue(), position, null, null, trackingScreen, flagValue, category, null));
                            index = nextIndex;
                        }
                    }
                }
                List productEvents = CollectionsKt.build(events);
                // Counts every traveler item across all variants, which matches the number of
                // product events built above.
                int travelerCount = 0;
                for (TicketVariantDto variant : (List<TicketVariantDto>) this.items) {
                    int variantTravelers = 0;
                    for (TicketVariationTravelerDetailsDto details : variant.getTicketDetails().getTravelersDetails()) {
                        variantTravelers += details.getItems().size();
                    }
                    travelerCount += variantTravelers;
                }
                // The tickets: one per traveler details entry (its travelers share it), over every
                // variant (TicketUtils3.countTickets, which stands nowhere, under its job).
                int ticketCount = 0;
                for (TicketVariantDto variant : (List<TicketVariantDto>) this.items) {
                    ticketCount += variant.getTicketDetails().getTravelersDetails().size();
                }
                List<TicketVariantDto> pricedVariants = (List) this.items;
                // The sum of the variant prices, not of the traveler items. For example, 12.50 and
                // 7.50 give 20.00, which is sent as 20.0.
                BigDecimal total = BigDecimal.valueOf(0);
                total.getClass();
                for (TicketVariantDto variant : pricedVariants) {
                    total = total.add(variant.getPrice().getAmount());
                    total.getClass();
                }
                ArrayList cartParams = Tracker.buildCartParameters(tracker, trackingLabel, travelerCount, ticketCount, total.floatValue(), trackingScreen, flagValue, category);
                // Holding the tracker's lock keeps the product batch and the cart batch together,
                // so no other block synchronized on the same tracker can send between them.
                synchronized (tracker) {
                    EventSink sessionState = tracker.getEventSink();
                    TrackingEventData[] productEventArray = (TrackingEventData[]) productEvents.toArray(new TrackingEventData[0]);
                    // All product events go out in one send call, ahead of the cart events.
                    sessionState.send(Arrays.copyOf(productEventArray, productEventArray.length));
                    EventSink cartSessionState = tracker.getEventSink();
                    // Each cart event gets its own copy of the cart parameters. LinkedHashSet
                    // keeps their order and drops duplicates, and the copy is then wrapped
                    // read-only.
                    LinkedHashSet creationParams = new LinkedHashSet();
                    creationParams.addAll(cartParams);
                    if (StringsKt.isBlank("cart.creation")) {
                        throw new IllegalStateException("Event name should be filled");
                    }
                    TrackingEventData creationEvent = new TrackingEventData("cart.creation", Objects.requireNonNull(Collections.unmodifiableSet(creationParams)));
                    LinkedHashSet displayParams = new LinkedHashSet();
                    displayParams.addAll(cartParams);
                    if (StringsKt.isBlank("cart.display")) {
                        throw new IllegalStateException("Event name should be filled");
                    }
                    TrackingEventData[] cartEvents = {creationEvent, new TrackingEventData("cart.display", Objects.requireNonNull(Collections.unmodifiableSet(displayParams)))};
                    TrackingEventData[] cartEventArray = CollectionsKt.listOf(cartEvents).toArray(new TrackingEventData[0]);
                    // Creation then display, sent together in a second call.
                    cartSessionState.send(Arrays.copyOf(cartEventArray, cartEventArray.length));
                }
                return Unit.INSTANCE;
            default:
                // Set by create from the receiver that invoke was given.
                SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) this.payload;
                CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the failure if the resume value is one, before any write.
                ResultKt.throwOnFailure(result);
                if (this.europeTrip) {
                    // Mark every saved trip deleted, rewrite the kept ones, purge the rest, then store the deleted ones
                    supportSQLiteDatabase.execSQL("UPDATE SavedTrips SET deleted = 1");
                    ArrayList keptTrips = new ArrayList();
                    for (Object trip : (List) this.items) {
                        if (!((SavedTripEntity) trip).deleted) {
                            keptTrips.add(trip);
                        }
                    }
                    // collectionSizeOrDefault presizes to the list's size, or to 10 for a
                    // non-Collection iterable.
                    ArrayList<ContentValues> keptValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keptTrips, 10));
                    Iterator keptIterator = keptTrips.iterator();
                    while (keptIterator.hasNext()) {
                        keptValues.add(((SavedTripEntity) keptIterator.next()).toContentValues());
                    }
                    for (ContentValues contentValues : keptValues) {
                        // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row with
                        // the same key is replaced instead of causing an error. The same holds for
                        // every insert below.
                        supportSQLiteDatabase.insert("SavedTrips", 5, contentValues);
                    }
                    // Runs after the kept inserts and removes every row that still has deleted = 1
                    // at this point.
                    supportSQLiteDatabase.delete("SavedTrips", "deleted = 1", null);
                    ArrayList deletedTrips = new ArrayList();
                    for (Object trip : (List) this.items) {
                        if (((SavedTripEntity) trip).deleted) {
                            deletedTrips.add(trip);
                        }
                    }
                    ArrayList<ContentValues> deletedValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(deletedTrips, 10));
                    Iterator deletedIterator = deletedTrips.iterator();
                    while (deletedIterator.hasNext()) {
                        deletedValues.add(((SavedTripEntity) deletedIterator.next()).toContentValues());
                    }
                    for (ContentValues contentValues : deletedValues) {
                        // These inserts come after the purge, so the delete above cannot remove
                        // them.
                        supportSQLiteDatabase.insert("SavedTrips", 5, contentValues);
                    }
                }
                // Trips and polylines are written whether or not the flag is set.
                Iterable<TripEntity> trips = (List) this.second;
                ArrayList<ContentValues> tripValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(trips, 10));
                for (TripEntity tripEntity : trips) {
                    tripValues.add(tripEntity.toContentValues(false));
                }
                for (ContentValues contentValues : tripValues) {
                    supportSQLiteDatabase.insert("Trips", 5, contentValues);
                }
                Iterable<PlaceRecord> polylines = (List) this.third;
                ArrayList<ContentValues> polylineValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(polylines, 10));
                for (PlaceRecord placeRecord : polylines) {
                    placeRecord.getClass();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("app_id", placeRecord.appId);
                    contentValues.put("polyline", placeRecord.polyline);
                    String geoRouteId = placeRecord.geoRouteId;
                    // A null geo route id is left out of the row instead of being put as null.
                    if (geoRouteId != null) {
                        contentValues.put("geo_route_id", geoRouteId);
                    }
                    polylineValues.add(contentValues);
                }
                for (ContentValues contentValues : polylineValues) {
                    supportSQLiteDatabase.insert("Polyline", 5, contentValues);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Database path with kind 2. payload stays null here and is filled in by create.
     */
    public SyncTripsContinuation(boolean flag, List savedTrips, List trips, List polylines, Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.europeTrip = flag;
        this.items = savedTrips;
        this.second = trips;
        this.third = polylines;
    }

    /**
     * Tracking path with kind 0, with the tracker as the payload.
     */
    public SyncTripsContinuation(Tracker tracker, boolean flag, List list, String label, TrackingScreen trackingScreen, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.payload = tracker;
        this.europeTrip = flag;
        this.items = list;
        this.second = label;
        this.third = trackingScreen;
    }
}

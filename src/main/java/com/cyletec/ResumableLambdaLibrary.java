package com.cyletec;

import android.content.Context;
import android.widget.EditText;

import ch.sbb.mobile.android.vnext.common.dto.CostCenterDto;
import ch.sbb.mobile.android.vnext.common.dto.InvoiceOfficeDto;
import ch.sbb.mobile.android.vnext.common.dto.RefundReasonDto;
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionCardDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationAvailabilitiesResponseDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.HintDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import ch.sbb.mobile.android.vnext.common.utils.PoiCategoryFilter;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.InputData;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

// Shared three-argument suspend lambda; the label selects which combine/transform body runs.
/**
 * The kinds of ResumableLambda that no file of the set or the build builds (1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 14, 16, 17, 18, 19, 20), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class ResumableLambdaLibrary extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Inputs read by invokeSuspend; the label decides their types. They are set either through the
     * four-argument constructor or right after the three-argument one.
     */
    public final int label;
    public Object firstArg, secondArg;

    /**
     * Leaves firstArg and secondArg null, so the caller must assign both before invokeSuspend
     * runs.
     */
    ResumableLambdaLibrary(int arity, Continuation completion, int label) {
        super(arity, completion);
        this.label = label;
    }

    /**
     * Arity is always 3 here: two value arguments plus the continuation.
     */
    ResumableLambdaLibrary(Object firstArg, Object secondArg, Continuation continuation, int i) {
        super(3, continuation);
        this.label = i;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (this.label) {
            case 1:
                DepartureTableState departureTableState = (DepartureTableState) o;
                CacheSource cacheSource = (CacheSource) o1;
                Continuation continuation2 = (Continuation) o2;

                ResumableLambdaLibrary resumableLambda2 = new ResumableLambdaLibrary(3, continuation2, 1);
                resumableLambda2.firstArg = departureTableState;
                resumableLambda2.secondArg = cacheSource;
                return resumableLambda2.invokeSuspend(Unit.INSTANCE);

            case 2:
                InputData inputData = (InputData) o;
                ConnectionData connectionData = (ConnectionData) o1;
                Continuation continuation3 = (Continuation) o2;

                ResumableLambdaLibrary resumableLambda3 = new ResumableLambdaLibrary(3, continuation3, 2);
                resumableLambda3.firstArg = inputData;
                resumableLambda3.secondArg = connectionData;
                return resumableLambda3.invokeSuspend(Unit.INSTANCE);

            case 3:
                DepartureTableState departureTableState2 = (DepartureTableState) o;
                String str = (String) o1;
                Continuation continuation4 = (Continuation) o2;

                ResumableLambdaLibrary resumableLambda4 = new ResumableLambdaLibrary(3, continuation4, 3);
                resumableLambda4.firstArg = departureTableState2;
                resumableLambda4.secondArg = str;
                return resumableLambda4.invokeSuspend(Unit.INSTANCE);

            case 4:
                HintDto hintDto = (HintDto) o;
                HintDto hintDto2 = (HintDto) o1;
                Continuation continuation5 = (Continuation) o2;

                ResumableLambdaLibrary resumableLambda5 = new ResumableLambdaLibrary(3, continuation5, 4);
                resumableLambda5.firstArg = hintDto;
                resumableLambda5.secondArg = hintDto2;
                return resumableLambda5.invokeSuspend(Unit.INSTANCE);

            case 5:
                Integer num = (Integer) o;
                Integer num2 = (Integer) o1;
                Continuation continuation6 = (Continuation) o2;

                ResumableLambdaLibrary resumableLambda6 = new ResumableLambdaLibrary(3, continuation6, 5);
                resumableLambda6.firstArg = num;
                resumableLambda6.secondArg = num2;
                return resumableLambda6.invokeSuspend(Unit.INSTANCE);

            case 6:
                TripDto tripDto = (TripDto) o;
                LocalDateTime localDateTime = (LocalDateTime) o1;
                Continuation continuation7 = (Continuation) o2;

                ResumableLambdaLibrary resumableLambda7 = new ResumableLambdaLibrary(3, continuation7, 6);
                resumableLambda7.firstArg = tripDto;
                resumableLambda7.secondArg = localDateTime;
                return resumableLambda7.invokeSuspend(Unit.INSTANCE);

            case 7:
                Boolean bool = (Boolean) o;
                CheckInState checkInState = (CheckInState) o1;
                Continuation continuation8 = (Continuation) o2;

                ResumableLambdaLibrary resumableLambda8 = new ResumableLambdaLibrary(3, continuation8, 7);
                resumableLambda8.firstArg = bool;
                resumableLambda8.secondArg = checkInState;
                return resumableLambda8.invokeSuspend(Unit.INSTANCE);

            // The arguments o and o1 are not used. The new instance reuses this instance's
            // EditText and watcher, so both must already be set. The result is always Unit,
            // whatever the body returns.
            case 8:
                SuspendCallback suspendCallback = (SuspendCallback) o;
                Throwable th = (Throwable) o1;
                Continuation continuation9 = (Continuation) o2;

                ResumableLambdaLibrary resumableLambda9 = new ResumableLambdaLibrary((EditText) this.firstArg, (SearchTextWatcher) this.secondArg, continuation9, 8);
                Unit unit = Unit.INSTANCE;
                resumableLambda9.invokeSuspend(unit);
                return unit;

            case 9:
                LocalDate localDate = (LocalDate) o;
                LocalDate localDate2 = (LocalDate) o1;
                Continuation continuation10 = (Continuation) o2;

                ResumableLambdaLibrary resumableLambda10 = new ResumableLambdaLibrary(3, continuation10, 9);
                resumableLambda10.firstArg = localDate;
                resumableLambda10.secondArg = localDate2;
                return resumableLambda10.invokeSuspend(Unit.INSTANCE);

            case 10:
                LocalDateTime localDateTime2 = (LocalDateTime) o;
                SearchTimeParameter searchTimeParameter = (SearchTimeParameter) o1;
                Continuation continuation11 = (Continuation) o2;

                ResumableLambdaLibrary resumableLambda11 = new ResumableLambdaLibrary(3, continuation11, 10);
                resumableLambda11.firstArg = localDateTime2;
                resumableLambda11.secondArg = searchTimeParameter;
                return resumableLambda11.invokeSuspend(Unit.INSTANCE);

            case 14:
                TravelerModel travelerModel = (TravelerModel) o;
                Boolean bool2 = (Boolean) o1;
                Continuation continuation15 = (Continuation) o2;

                ResumableLambdaLibrary resumableLambda15 = new ResumableLambdaLibrary(3, continuation15, 14);
                resumableLambda15.firstArg = travelerModel;
                resumableLambda15.secondArg = bool2;
                return resumableLambda15.invokeSuspend(Unit.INSTANCE);

            case 16:
                RefundReasonDto refundReasonDto = (RefundReasonDto) o;
                List list = (List) o1;
                Continuation continuation17 = (Continuation) o2;

                ResumableLambdaLibrary resumableLambda17 = new ResumableLambdaLibrary(3, continuation17, 16);
                resumableLambda17.firstArg = refundReasonDto;
                resumableLambda17.secondArg = list;
                return resumableLambda17.invokeSuspend(Unit.INSTANCE);

            case 17:
                RefundReasonDto refundReasonDto2 = (RefundReasonDto) o;
                String str3 = (String) o1;
                Continuation continuation18 = (Continuation) o2;

                ResumableLambdaLibrary resumableLambda18 = new ResumableLambdaLibrary(3, continuation18, 17);
                resumableLambda18.firstArg = refundReasonDto2;
                resumableLambda18.secondArg = str3;
                return resumableLambda18.invokeSuspend(Unit.INSTANCE);

            case 18:
                PreferencesQuery preferencesQuery = (PreferencesQuery) o;
                PreferencesStore preferencesStore = (PreferencesStore) o1;
                Continuation continuation19 = (Continuation) o2;

                ResumableLambdaLibrary resumableLambda19 = new ResumableLambdaLibrary(3, continuation19, 18);
                resumableLambda19.firstArg = preferencesQuery;
                resumableLambda19.secondArg = preferencesStore;
                return resumableLambda19.invokeSuspend(Unit.INSTANCE);

            case 19:
                DepartureTableState departureTableState5 = (DepartureTableState) o;
                AppError appError = (AppError) o1;
                Continuation continuation20 = (Continuation) o2;

                ResumableLambdaLibrary resumableLambda20 = new ResumableLambdaLibrary(3, continuation20, 19);
                resumableLambda20.firstArg = departureTableState5;
                resumableLambda20.secondArg = appError;
                return resumableLambda20.invokeSuspend(Unit.INSTANCE);

            // Both value arguments must be null; any other call goes to CastErrors.throwClassCast.
            // This branch always returns null and keeps this instance's Session and Context in the
            // new instance.
            case 20:
                if (o == null && o1 == null) {
                    Continuation continuation21 = (Continuation) o2;
                    ResumableLambdaLibrary resumableLambda21 = new ResumableLambdaLibrary((Session) this.firstArg, (Context) this.secondArg, continuation21, 20);
                    resumableLambda21.invokeSuspend(Unit.INSTANCE);
                } else {
                    CastErrors.throwClassCast();
                }
                return null;

            // Kinds 13 and 21 (the former default) moved here from ResumableLambda.
            case 13:
                PoiSource poiSource = (PoiSource) o;
                PoiCategoryFilter poiCategoryFilter = (PoiCategoryFilter) o1;
                Continuation continuation14 = (Continuation) o2;

                ResumableLambdaLibrary resumableLambda14 = new ResumableLambdaLibrary(3, continuation14, 13);
                resumableLambda14.firstArg = poiSource;
                resumableLambda14.secondArg = poiCategoryFilter;
                return resumableLambda14.invokeSuspend(Unit.INSTANCE);

            case 21:
                String str4 = (String) o;
                List list2 = (List) o1;
                Continuation continuation22 = (Continuation) o2;

                ResumableLambdaLibrary resumableLambda22 = new ResumableLambdaLibrary(3, continuation22, 21);
                resumableLambda22.firstArg = str4;
                resumableLambda22.secondArg = list2;
                return resumableLambda22.invokeSuspend(Unit.INSTANCE);
            // Every label above 20 lands here, but the new instance is always built with label 21,
            // so its body runs the default branch of invokeSuspend.
            default:
            	throw new IllegalArgumentException("kind " + this.label);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = true;
        int i = 0;
        Object obj2 = null;
        switch (this.label) {
            case 1:
                DepartureTableState departureTableState = (DepartureTableState) this.firstArg;
                CacheSource cacheSource = (CacheSource) this.secondArg;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // True only when the state is a CachedOutcome and the source is a CachedSource at
                // the same time.
                if (!(departureTableState instanceof CachedOutcome) || !(cacheSource instanceof CachedSource)) {
                    z = false;
                }
                Boolean boxBoolean = Boolean.valueOf(z);
                return boxBoolean;
            case 2:
                InputData inputData = (InputData) this.firstArg;
                ConnectionData connectionData = (ConnectionData) this.secondArg;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (connectionData != null) {
                    TicketOfferTravelers travelers;
                    int travelerCount;
                    // Counts the main traveler plus the others. For example, 2 others gives 3.
                    // When there is no input or no travelers the count is 0, not 1.
                    if (inputData != null && (travelers = inputData.travelers) != null) {
                        travelerCount = travelers.others.size() + 1;
                    } else {
                        travelerCount = 0;
                    }
                    // Dogs and bikes fall back to 0 when there is no input. With no connection
                    // data the result is null.
                    obj2 = new SearchRequest(connectionData.departureStation, connectionData.arrivalStation, travelerCount, inputData != null ? inputData.dogs : 0, inputData != null ? inputData.bikes : i, null, connectionData.travelDay, null, false, null, null, connectionData.departureTime, connectionData.arrivalTime, connectionData.duration, 1952);
                }
                return obj2;
            case 3:
                DepartureTableState departureTableState2 = (DepartureTableState) this.firstArg;
                String str = (String) this.secondArg;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MutableItemList mutableItemList = ItemListFactory.create();
                // A null data list gives an empty list without the add item. A non-null but empty
                // list gives just the add item.
                List numberPlates = (List) departureTableState2.getData();
                if (numberPlates != null) {
                    for (NumberPlateModel numberPlateModel : (Iterable<NumberPlateModel>) numberPlates) {
                        // A plate is marked selected when its plateId equals the given id. A null
                        // id selects none, unless a plate id is also null.
                        mutableItemList.add(new NumberPlateItem(numberPlateModel, Intrinsics.areEqual(numberPlateModel.plateId, str)));
                    }
                    mutableItemList.add(AddNumberPlateItem.INSTANCE);
                }
                return ItemListFactory.toImmutable(mutableItemList);
            case 4:
                HintDto hintDto = (HintDto) this.firstArg;
                HintDto hintDto2 = (HintDto) this.secondArg;
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Returns the first hint if present, else the second, which may also be null.
                return hintDto == null ? hintDto2 : hintDto;
            case 5:
                Integer num = (Integer) this.firstArg;
                Integer num2 = (Integer) this.secondArg;
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Returns the first non-null value, else 0. For example, (null, 5) gives 5 and
                // (null, null) gives 0.
                if (num != null) {
                    i = num;
                } else if (num2 != null) {
                    i = num2;
                }
                Integer boxInt = Integer.valueOf(i);
                return boxInt;
            case 6:
                TripDto tripDto = (TripDto) this.firstArg;
                LocalDateTime localDateTime = (LocalDateTime) this.secondArg;
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Finds the index of the first card that is current at the given time, taken in
                // DateFormatter.ZONE_ID. i ends at -1 when no card matches.
                Iterator it = tripDto.companion.cards.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    JourneyCompanionCardDto card = (JourneyCompanionCardDto) it.next();
                    ZonedDateTime zonedDateTime = localDateTime.atZone(DateTimeUtils.ZONE_ID);
                    if (card.isCurrentCard(zonedDateTime)) {
                        break;
                    }
                    i++;
                }
                if (i == -1) {
                    // No current card: fall back to the last card once the ticket is no longer valid
                    if (!tripDto.ticket.validity.until.isAfter(localDateTime)) {
                        obj2 = Integer.valueOf(ItemListFactory.lastIndex(tripDto.companion.cards));
                    }
                } else {
                    obj2 = Integer.valueOf(i);
                }
                return obj2;
            case 7:
                Boolean bool = (Boolean) this.firstArg;
                CheckInState checkInState = (CheckInState) this.secondArg;
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // A null flag counts as false. checkInState must be non-null because isCheckedIn
                // is called on it.
                if (!Intrinsics.areEqual(bool, Boolean.TRUE) || !checkInState.isCheckedIn()) {
                    z = false;
                }
                // The first component is the combined condition and the second is the raw check-in
                // status.
                return new Pair(Boolean.valueOf(z), Boolean.valueOf(checkInState.isCheckedIn()));
            case 8:
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((EditText) this.firstArg).removeTextChangedListener((SearchTextWatcher) this.secondArg);
                return Unit.INSTANCE;
            case 9:
                LocalDate localDate = (LocalDate) this.firstArg;
                LocalDate localDate2 = (LocalDate) this.secondArg;
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return new Pair(localDate, localDate2);
            case 10:
                LocalDateTime localDateTime2 = (LocalDateTime) this.firstArg;
                SearchTimeParameter searchTimeParameter = (SearchTimeParameter) this.secondArg;
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The time is returned only when the search date-time is valid. Otherwise, or when
                // the input is null, the result is null.
                if (!ValidityTimeUtils.isValid(searchTimeParameter.searchDateTime)) {
                    localDateTime2 = null;
                }
                return localDateTime2 != null ? localDateTime2.toLocalTime() : null;
            case 14:
                TravelerModel travelerModel = (TravelerModel) this.firstArg;
                Boolean bool2 = (Boolean) this.secondArg;
                CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The traveler is passed through only while the flag is null. Any Boolean, FALSE
                // included, gives null.
                return bool2 == null ? travelerModel : null;
            case 16:
                RefundReasonDto refundReasonDto = (RefundReasonDto) this.firstArg;
                List list = (List) this.secondArg;
                CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // With no reason the result is false. Otherwise it is true unless an attachment is
                // required and the list is empty. The list is read only in that last case, so it
                // must be non-null then.
                Boolean boxBoolean2 = refundReasonDto == null ? Boolean.FALSE : Boolean.valueOf(!refundReasonDto.attachmentRequired || (list.isEmpty() ^ true));
                return boxBoolean2;
            case 17:
                RefundReasonDto refundReasonDto2 = (RefundReasonDto) this.firstArg;
                String str3 = (String) this.secondArg;
                CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // With no reason the result is false. When the reason shows the ticket selector, a
                // ticket id must be non-null.
                Boolean boxBoolean3 = refundReasonDto2 == null ? Boolean.FALSE : Boolean.valueOf(!refundReasonDto2.showTicketSelector || str3 != null);
                return boxBoolean3;
            case 18:
                CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                PreferencesQuery preferencesQuery = (PreferencesQuery) this.firstArg;
                PreferencesStore preferencesStore = (PreferencesStore) this.secondArg;
                // Key names already in the store. Values for these keys are never overwritten
                // below.
                Iterable storedKeys = (Iterable) preferencesStore.asMap().keySet();
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(storedKeys, 10));
                for (StringKey stringKey : (Iterable<StringKey>) storedKeys) {
                    arrayList.add(stringKey.value);
                }
                Map<String, ?> all = preferencesQuery.preferences.getAll();
                // Keep only the requested shared-preference keys (all keys if none were given)
                LinkedHashMap filteredPreferences = new LinkedHashMap();
                for (Map.Entry entry : all.entrySet()) {
                    String key = (String) entry.getKey();
                    Set keys = preferencesQuery.keys;
                    // A null key set means every stored preference is taken.
                    if (keys != null ? keys.contains(key) : true) {
                        filteredPreferences.put(entry.getKey(), entry.getValue());
                    }
                }
                LinkedHashMap copiedPreferences = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(filteredPreferences.size()));
                for (Map.Entry entry2 : (Set<Map.Entry>) filteredPreferences.entrySet()) {
                    Object key = entry2.getKey();
                    Object value = entry2.getValue();
                    // Set values go through CollectionUtils.toSet before they are written into the
                    // store.
                    if (value instanceof Set) {
                        value = CollectionsKt.toSet((Iterable) value);
                    }
                    copiedPreferences.put(key, value);
                }
                // Only migrate values that are not yet present in the store
                LinkedHashMap missingPreferences = new LinkedHashMap();
                for (Map.Entry entry3 : (Set<Map.Entry>) copiedPreferences.entrySet()) {
                    if (!arrayList.contains((String) entry3.getKey())) {
                        missingPreferences.put(entry3.getKey(), entry3.getValue());
                    }
                }
                // Works on a separate map built from the store's entries, so the incoming store's
                // map is not written to.
                PreferencesStore mutableStore = new PreferencesStore(new LinkedHashMap(preferencesStore.asMap()), false);
                for (Map.Entry entry4 : (Set<Map.Entry>) missingPreferences.entrySet()) {
                    String key = (String) entry4.getKey();
                    Object value = entry4.getValue();
                    // Only Boolean, Float, Integer, Long, String and Set values are migrated.
                    // Values of any other type are silently dropped.
                    if (value instanceof Boolean) {
                        mutableStore.set(new StringKey(key), value);
                    } else if (value instanceof Float) {
                        mutableStore.set(new StringKey(key), value);
                    } else if (value instanceof Integer) {
                        mutableStore.set(new StringKey(key), value);
                    } else if (value instanceof Long) {
                        mutableStore.set(new StringKey(key), value);
                    } else if (value instanceof String) {
                        mutableStore.set(new StringKey(key), value);
                    } else if (value instanceof Set) {
                        mutableStore.set(new StringKey(key), (Set) value);
                    }
                }
                // The result wraps a new map and is built with true, while the working store was
                // built with false.
                return new PreferencesStore(new LinkedHashMap(mutableStore.asMap()), true);
            case 19:
                DepartureTableState departureTableState5 = (DepartureTableState) this.firstArg;
                AppError appError = (AppError) this.secondArg;
                CoroutineSingletons coroutineSingletons20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return new Pair(departureTableState5, appError);
            case 13:
                PoiSource poiSource = (PoiSource) this.firstArg;
                PoiCategoryFilter poiCategoryFilter = (PoiCategoryFilter) this.secondArg;
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // A null source gives a null POI, but the filter is still passed on.
                if (poiSource != null) {
                    obj2 = poiSource.getPoi();
                }
                return new Pair(obj2, poiCategoryFilter);
            case 21:
                String str4 = (String) this.firstArg;
                List list2 = (List) this.secondArg;
                CoroutineSingletons coroutineSingletons22 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Returns the id only when some TicketGroup in the list has that groupId. Other
                // item types are ignored, and a null or empty list, or no match, gives null.
                if (list2 != null && !list2.isEmpty()) {
                    Iterator it3 = list2.iterator();
                    while (it3.hasNext()) {
                        TicketListItem item = (TicketListItem) it3.next();
                        if (item instanceof TicketGroup && Intrinsics.areEqual(((TicketGroup) item).groupId, str4)) {
                            obj2 = str4;
                            break;
                        }
                    }
                }
                return obj2;
            case 20:
                CoroutineSingletons coroutineSingletons21 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return null;
            default:
            	throw new IllegalArgumentException("kind " + this.label);
        }
    }
}

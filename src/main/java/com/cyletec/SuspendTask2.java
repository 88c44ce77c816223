package com.cyletec;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.dto.NotificationDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketDisplayInfoDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketReservationItemDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TravelGroupDto;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.ubique.sbb.lib.TouchfahrplanViewModel;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator;
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType;

import java.io.IOException;
import java.net.URL;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import androidx.viewbinding.ViewBinding;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

/**
 * One class hosts 21 separate coroutine bodies, picked by stepIndex 0 to 20. Any index not matched
 * by an explicit case falls to the default branch, which runs the consent-banner block. The arity
 * 2 passed to super matches invoke taking a receiver and a continuation. For every index, create
 * and invokeSuspend must agree on what is stored in target and what in input.
 */
public final class SuspendTask2 extends SuspendLambda implements Function2<Object, Object, Object> {
    // selects which suspend block this instance runs
    public final int stepIndex;
    public final Object target;
    public Object input;

    /**
     * Leaves input unset. The create cases that use this constructor assign input afterwards from
     * the value passed to create.
     */
    public SuspendTask2(Object obj, Continuation continuation, int index) {
        super(2, continuation);
        stepIndex = index;
        target = obj;
    }

    /**
     * The first argument becomes input and the second becomes target. Callers in create rely on
     * this order. Cases 0, 3, 6, 10, 11, 12, 15 and 20 pass what invokeSuspend later reads from
     * input as the first argument.
     */
    public SuspendTask2(Object obj, Object obj2, Continuation continuation, int index) {
        super(2, continuation);
        stepIndex = index;
        this.input = obj;
        this.target = obj2;
    }

    /**
     * Note the reversed order compared with the two-Object constructor: the repository becomes
     * target and the second argument becomes input. Overload resolution picks this one whenever
     * the first argument is statically a TicketRepository, as in cases 1 and 2.
     */
    public SuspendTask2(TicketRepository ticketRepository, Object obj, Continuation continuation, int index) {
        super(2, continuation);
        stepIndex = index;
        target = ticketRepository;
        this.input = obj;
    }

    /**
     * Builds a fresh instance for each run, so state is never shared between calls. Cases 4, 5, 7,
     * 9, 13, 14, 16, 17, 18 and 19 take their input from obj, the value handed to the block. All
     * other cases ignore obj and carry the captured input over unchanged.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (stepIndex) {
            case 0:
                return new SuspendTask2((Set) this.input, (TicketRepository) this.target, continuation, 0);
            case 1:
                return new SuspendTask2((TicketRepository) this.target, (String) this.input, continuation, 1);
            case 2:
                return new SuspendTask2((TicketRepository) this.target, (TicketGroupData) this.input, continuation, 2);
            case 3:
                return new SuspendTask2((AccountTicketRepository) this.input, (String) this.target, continuation, 3);
            case 4: {
                SuspendTask2 suspendTask2 = new SuspendTask2((TitleHolder) this.target, continuation, 4);
                suspendTask2.input = obj;
                return suspendTask2;
            }
            case 5: {
                SuspendTask2 suspendTask21 = new SuspendTask2((TicketsAndTravelcardsFragment) this.target, continuation, 5);
                suspendTask21.input = obj;
                return suspendTask21;
            }
            case 6:
                return new SuspendTask2((Set) this.input, (TicketRepository) this.target, continuation, 6);
            case 7: {
                SuspendTask2 suspendTask22 = new SuspendTask2((TicketRepository) this.target, continuation, 7);
                suspendTask22.input = obj;
                return suspendTask22;
            }
            case 8:
                // The (Object) casts pick the two-Object constructor, so the repository goes into
                // input and the entity into target. Case 8 of invokeSuspend reads them that way
                // round. Without the casts, the TicketRepository-first constructor would match and
                // swap the two fields.
                return new SuspendTask2((Object) (TicketRepository) this.input, (Object) (TicketEntity) this.target, continuation, 8);
            case 9: {
                SuspendTask2 suspendTask23 = new SuspendTask2((JourneySearchFragment) this.target, continuation, 9);
                suspendTask23.input = obj;
                return suspendTask23;
            }
            case 10:
                return new SuspendTask2((ViewPair) this.input, (TimetableInternationalInputFragment) this.target, continuation, 10);
            case 11:
                return new SuspendTask2((TouchfahrplanViewModel) this.input, (ArrayList) this.target, continuation, 11);
            case 12:
                return new SuspendTask2((TouchfahrplanViewModel) this.input, (ViewModelState) this.target, continuation, 12);
            case 13: {
                SuspendTask2 suspendTask24 = new SuspendTask2((ErrorHolder) this.target, continuation, 13);
                suspendTask24.input = obj;
                return suspendTask24;
            }
            case 14: {
                SuspendTask2 suspendTask26 = new SuspendTask2((TravelerListFragment) this.target, continuation, 14);
                suspendTask26.input = obj;
                return suspendTask26;
            }
            case 15:
                return new SuspendTask2((TicketConfigRepository) this.input, (String) this.target, continuation, 15);
            case 16: {
                SuspendTask2 suspendTask27 = new SuspendTask2((CheckInManager) this.target, continuation, 16);
                suspendTask27.input = obj;
                return suspendTask27;
            }
            case 17: {
                SuspendTask2 suspendTask28 = new SuspendTask2((WalletFragment) this.target, continuation, 17);
                suspendTask28.input = obj;
                return suspendTask28;
            }
            default:
                throw new IllegalStateException("SuspendTask2 kind " + stepIndex + " is not one of its bodies");
        }
    }

    /**
     * Cases 4, 5, 6, 9, 10, 12, 13, 14, 16 and 17 discard the block's result and always return
     * Unit.INSTANCE. The other cases return whatever invokeSuspend produced. The default branch
     * builds its instance directly rather than through create, and it ignores obj.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (stepIndex) {
            case 0:
                return ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                ((SuspendTask2) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((SuspendTask2) create((AppError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                return ((SuspendTask2) create((Cursor) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                ((SuspendTask2) create((AvailabilityState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                ((SuspendTask2) create((SuspendCallback) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                return ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                ((SuspendTask2) create((Integer) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                ((SuspendTask2) create((DepartureTableState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                return ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                ((SuspendTask2) create((CheckInState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                ((SuspendTask2) create((AppError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("SuspendTask2 kind " + stepIndex + " is not one of its bodies");
        }
    }

    /**
     * Every branch casts target and input to the types its create case stored. Adding a case means
     * updating create, invoke and this switch together.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object captured = this.target;
            CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            switch (stepIndex) {
                case 0: {
                    ResultKt.throwOnFailure(obj);
                    Set groupIds = (Set) this.input;
                    Boolean boolReturn;
                    // An empty set returns false without touching the database.
                    if (groupIds.isEmpty()) {
                        boolReturn = Boolean.FALSE;
                    } else {
                        StringBuilder queryString = new StringBuilder("groupId IN (");
                        queryString.append(CollectionsKt.joinToString((Iterable) groupIds, ", ", "", "", -1, "...", new Transform(3)));
                        queryString.append(")");
                        String whereClause = queryString.toString();
                        // The arguments come from the same set as the joined list in the clause,
                        // so both follow one iteration order and have the same count.
                        Object[] putExtra = ((Collection) groupIds).toArray(new String[0]);
                        // True only when at least one row was deleted.
                        boolReturn = ((TicketRepository) captured).delete(whereClause, (String[]) putExtra) != 0;
                    }
                    return boolReturn;
                }
                case 1: {
                    ResultKt.throwOnFailure(obj);
                    TicketRepository baseDataAccess2 = (TicketRepository) captured;
                    Cursor query = AbstractDbHelper.queryDatabase(baseDataAccess2, null, "groupId = ?", new String[]{(String) this.input}, null, 25);
                    // Only the first matching row is mapped. When no group has this id, the result
                    // is null.
                    return query.moveToFirst() ? TicketGroupMapper.mapFromCursor(query) : null;
                }
                case 2: {
                    ResultKt.throwOnFailure(obj);
                    AbstractDbHelper baseDataAccess = (TicketRepository) captured;
                    TicketGroupData group = (TicketGroupData) this.input;
                    Moshi.Builder registry = new Moshi.Builder();
                    registry.add(JsonAdapterFactories.standardFactory);
                    registry.add(JsonAdapterFactories.enums);
                    registry.add(JsonAdapterFactories.polymorphic);
                    registry.add(BigDecimalAdapter.INSTANCE);
                    registry.add(BigIntegerAdapter.INSTANCE);
                    registry.add(InstantAdapter.INSTANCE);
                    registry.add(LocalDateAdapter.INSTANCE);
                    registry.add(LocalDateTimeAdapter.INSTANCE);
                    registry.add(ZonedDateTimeAdapter.INSTANCE);
                    // The converter is rebuilt on every call with the same factories and adapters.
                    // PriceBigDecimalAdapter is added last, through addAdapterAndBuild.
                    Moshi converter = registry.add(PriceBigDecimalAdapter.INSTANCE).build();
                    ContentValues values = new ContentValues();
                    values.put("groupId", group.groupId);
                    // Item ids are stored comma-joined, for example ["A1", "B2"] becomes "A1,B2".
                    // Readers must split on the comma.
                    values.put("orderItemIds", CollectionsKt.joinToString(group.orderItemIds, ",", "", "", -1, "...", null));
                    values.put("travelDate", group.travelDate);
                    values.put("validFrom", group.validFrom);
                    values.put("validUntil", group.validUntil);
                    TicketDisplayInfoDto convertToDBValue = group.displayInfo;
                    values.put("displayInfo", converter.adapter(
                            TicketDisplayInfoDto.class).toJson(convertToDBValue));
                    TravelGroupDto convertToDBValue2 = group.travelGroup;
                    values.put("travelGroup", converter.adapter(
                            TravelGroupDto.class).toJson(convertToDBValue2));
                    List convertToDBValue3 = group.notifications;
                    values.put("notifications", converter.adapter(
                            Types.newParameterizedType(List.class, NotificationDto.class))
                            .toJson(convertToDBValue3));
                    List convertToDBValue4 = group.reservations;
                    values.put("reservations", converter.adapter(
                            Types.newParameterizedType(List.class, TicketReservationItemDto.class))
                            .toJson(convertToDBValue4));
                    // The boolean is stored as an integer column: true becomes 1 and false becomes
                    // 0.
                    values.put("showTicketGroupDetails", Integer.valueOf(group.showTicketGroupDetails ? 1 : 0));
                    // Success means insertRow returned a non-null value.
                    return baseDataAccess.insertRow(values) != null;
                }
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    AccountTicketRepository locationProvider = (AccountTicketRepository) this.input;
                    AbstractDbHelper baseDataAccess3 = locationProvider.purchasedTickets;
                    String[] selectionArgs = new String[]{(String) captured};
                    Cursor cursor = ((DatabaseProvider) baseDataAccess3.holder).getOpenHelper().getWritableDatabase()
                            .query(ParcelListReader.concat(locationProvider.query, " WHERE t.ticketId = ?"), selectionArgs);
                    TicketDto ticketDto = null;
                    // If several rows match the ticket id, the last one wins. With no match, the
                    // result is null.
                    while (cursor.moveToNext()) {
                        ticketDto = locationProvider.toTicketDto(cursor);
                    }
                    cursor.close();
                    return ticketDto;
                }
                case 4: {
                    String text = (String) this.input;
                    ResultKt.throwOnFailure(obj);
                    SharedUtils.setText(((TitleHolder) captured).titleView, text);
                    return Unit.INSTANCE;
                }
                case 5: {
                    AppError uiError = (AppError) this.input;
                    ResultKt.throwOnFailure(obj);
                    TicketsAndTravelcardsFragment fragment = (TicketsAndTravelcardsFragment) captured;
                    String tag = ErrorDialogFragment.TAG;
                    FragmentUtils.addFragment(fragment, ErrorDialogFactory.newErrorDialog(TicketsAndTravelcardsFragment.errorDialogRequestKey, uiError.toUiError(),
                            0, 0, 0, null, null, null, false, null, null, 8188), tag);
                    return Unit.INSTANCE;
                }
                case 6: {
                    ResultKt.throwOnFailure(obj);
                    Set ticketIds = (Set) this.input;
                    // An empty set skips the delete. The block returns Unit.INSTANCE either way,
                    // so the caller never learns the row count.
                    if (ticketIds.size() > 0) {
                        StringBuilder who = new StringBuilder("ticketId IN (");
                        who.append(CollectionsKt.joinToString((Iterable) ticketIds, ", ", "", "", -1, "...", new Transform(3)));
                        who.append(")");
                        String whereClause2 = who.toString();
                        Object[] selectionArgs2 = ((Collection) ticketIds).toArray(new String[0]);
                        ((TicketRepository) captured).delete(whereClause2, (String[]) selectionArgs2);
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    Cursor cursor = (Cursor) this.input;
                    ResultKt.throwOnFailure(obj);
                    String string3 = cursor.getString(cursor.getColumnIndexOrThrow("validUntil"));
                    boolean expired;
                    // An empty validUntil is never treated as expired.
                    if (string3.length() > 0) {
                        LocalDateTime localDateTime = DateTimeUtils.parseDateTime(string3, DatePattern.PATTERN_REST);
                        // A ticket counts as expired only once the current local time is more than
                        // seven days past validUntil. For example, a ticket valid until noon on
                        // some day is reported from noon seven days later.
                        expired = LocalDateTime.now().isAfter(localDateTime.plus(7L, ChronoUnit.DAYS));
                    } else {
                        expired = false;
                    }
                    // Returns the ticket id for an expired row and null otherwise, so callers can
                    // collect the ids to delete.
                    return expired ? cursor.getString(cursor.getColumnIndexOrThrow("ticketId")) : null;
                }
                case 8: {
                    ResultKt.throwOnFailure(obj);
                    AbstractDbHelper repository = (TicketRepository) this.input;
                    TicketEntity entity = (TicketEntity) captured;
                    ContentValues values2 = new ContentValues();
                    values2.put("ticketId", entity.ticketId);
                    values2.put("orderItemId", entity.orderItemId);
                    values2.put("dossierId", entity.dossierId);
                    values2.put("infoLine", entity.infoLine);
                    values2.put("validFrom", entity.validFrom);
                    values2.put("validUntil", entity.validUntil);
                    // refundState and ticketType must be non-null because name() is called on them
                    // directly. The optional enums below are stored as null when absent. All enums
                    // are stored by their constant name, so renaming a constant changes the stored
                    // value.
                    values2.put("refundState", entity.refundState.name());
                    values2.put("isB2B", Boolean.valueOf(entity.b2b));
                    values2.put("ticketType", entity.ticketType.name());
                    values2.put("traveler", entity.traveler);
                    TravelClass travelClass = entity.travelClass;
                    values2.put("travelClass", travelClass != null ? travelClass.name() : null);
                    values2.put("discountCard", entity.discountCard);
                    PaymentMethodType paymentMethodType = entity.usedPaymentMethodType;
                    values2.put("paymentMethodType", paymentMethodType != null ? paymentMethodType.name() : null);
                    values2.put("swissPassOrGuestId", entity.swissPassOrGuestId);
                    values2.put("displayInfo_ticketType", entity.displayInfoTicketType);
                    values2.put("displayInfo_additionalInfo", entity.displayInfoAdditionalInfo);
                    values2.put("displayInfo_titleLine_firstSegment", entity.displayInfoTitlelineFirstSegment);
                    values2.put("displayInfo_titleLine_lastSegment", entity.displayInfoTitlelineLastSegment);
                    TicketTripType ticketTripType = entity.displayInfoTitlelineDirection;
                    values2.put("displayInfo_titleLine_direction", ticketTripType != null ? ticketTripType.name() : null);
                    values2.put("displayInfo_alternativeTitleLine", entity.displayInfoAlternativeTitleLine);
                    values2.put("displayInfo_connectionBound", entity.displayInfoConnectionBound);
                    // Returns insertRow's result unchanged.
                    return repository.insertRow(values2);
                }
                case 9: {
                    JourneySearchFragment journeySearchFragment = (JourneySearchFragment) captured;
                    AvailabilityState availabilityState = (AvailabilityState) this.input;
                    ResultKt.throwOnFailure(obj);
                    // UNKNOWN resets the departure flag before the secondary action is updated
                    // with the same state.
                    if (availabilityState == AvailabilityState.UNKNOWN) {
                        journeySearchFragment.departureInitialized = false;
                    }
                    journeySearchFragment.updateSecondaryAction(availabilityState);
                    return Unit.INSTANCE;
                }
                case 10: {
                    ResultKt.throwOnFailure(obj);
                    ViewPair viewPair = (ViewPair) this.input;
                    View firstView = viewPair.firstView;
                    View secondView = viewPair.secondView;
                    TimetableInternationalInputFragment timetableInternationalInputFragment = (TimetableInternationalInputFragment) captured;
                    // A view that is laid out and has no layout pending has its final size, so it
                    // is observed right away. Otherwise observation waits for the next layout
                    // change. The trailing 0 and 1 tell the setter and the listener which of the
                    // two views is meant.
                    if (firstView.isLaidOut() && !firstView.isLayoutRequested()) {
                        RoundFrameLayout xBinding7 = viewPair.firstView;
                        ViewModelFlagSetter viewModelFlagSetter = new ViewModelFlagSetter(timetableInternationalInputFragment, 0);
                        ViewExtensionsKt.observeView(viewModelFlagSetter, xBinding7);
                    } else {
                        firstView.addOnLayoutChangeListener(new LayoutChangeListener(viewPair, timetableInternationalInputFragment, 0));
                    }
                    if (secondView.isLaidOut() && !secondView.isLayoutRequested()) {
                        ViewExtensionsKt.observeView(new ViewModelFlagSetter(timetableInternationalInputFragment, 1), secondView);
                    } else {
                        secondView.addOnLayoutChangeListener(new LayoutChangeListener(viewPair, timetableInternationalInputFragment, 1));
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    ResultKt.throwOnFailure(obj);
                    SearchHistoryStore viewModel4 = ((TouchfahrplanViewModel) this.input).dataSource;
                    ArrayList excludedNames = (ArrayList) captured;
                    SearchHistoryLists history = new SearchHistoryLists();
                    ArrayList latestPlaces = new ArrayList<>();
                    ContentResolver contentResolver = viewModel4.contentResolver;
                    Uri searchHistoryUri = UriConfig.PROVIDER_URI_SEARCH_HISTORY;
                    // The URI must be initialized before the query; otherwise this throws instead
                    // of reading.
                    if (searchHistoryUri == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("PROVIDER_URI_SEARCH_HISTORY");
                        throw null;
                    }
                    Cursor cursor = contentResolver.query(searchHistoryUri, SharedUtils.SEARCH_HISTORY_PROJECTION, null, null, "timestamp DESC");
                    // A null cursor skips the loop, and the result is an empty history with no
                    // latest places. Rows arrive newest first because of the "timestamp DESC"
                    // order.
                    while (cursor != null && cursor.moveToNext()) {
                        int departureIndex = cursor.getColumnIndexOrThrow("departure");
                        String departure;
                        if (cursor.isNull(departureIndex)) {
                            departure = null;
                        } else {
                            departure = cursor.getString(departureIndex);
                        }
                        int targetIndex = cursor.getColumnIndexOrThrow("target");
                        String destination;
                        if (cursor.isNull(targetIndex)) {
                            destination = null;
                        } else {
                            destination = cursor.getString(targetIndex);
                        }
                        int departureExternalIdIndex = cursor.getColumnIndexOrThrow("departureExternalId");
                        String departureId = SearchHistoryStore.normalizeExternalId(cursor.isNull(departureExternalIdIndex) ? null
                                : cursor.getString(departureExternalIdIndex));
                        int targetExternalIdIndex = cursor.getColumnIndexOrThrow("targetExternalId");
                        String destinationId = SearchHistoryStore.normalizeExternalId(cursor.isNull(targetExternalIdIndex) ? null
                                : cursor.getString(targetExternalIdIndex));
                        int departureTypeIndex = cursor.getColumnIndexOrThrow("departureType");
                        String departureType;
                        if (cursor.isNull(departureTypeIndex)) {
                            departureType = null;
                        } else {
                            departureType = cursor.getString(departureTypeIndex);
                        }
                        int targetTypeIndex = cursor.getColumnIndexOrThrow("targetType");
                        String destinationType;
                        if (cursor.isNull(targetTypeIndex)) {
                            destinationType = null;
                        } else {
                            destinationType = cursor.getString(targetTypeIndex);
                        }
                        int longitudeIndex = cursor.getColumnIndexOrThrow("longitude");
                        Double longitude;
                        if (cursor.isNull(longitudeIndex)) {
                            longitude = null;
                        } else {
                            longitude = cursor.getDouble(longitudeIndex);
                        }
                        int latitudeIndex = cursor.getColumnIndexOrThrow("latitude");
                        Double latitude;
                        if (cursor.isNull(latitudeIndex)) {
                            latitude = null;
                        } else {
                            latitude = cursor.getDouble(latitudeIndex);
                        }
                        long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
                        ZonedTimestamp zonedTimestamp = new ZonedTimestamp(timestamp, Objects.requireNonNull(TimeZone.getDefault().getID()));
                        // Coordinates are attached only when both latitude and longitude are
                        // present. If one is missing, the entry has no position.
                        HistoryEntry entry = latitude != null && longitude != null
                                ? new HistoryEntry(zonedTimestamp, latitude.doubleValue(), longitude.doubleValue())
                                : new HistoryEntry(zonedTimestamp);
                        // Without an external id, the id is built as type, "|" and name. For
                        // example, type "STATION" and name "Bern" give "STATION|Bern".
                        if (departureId == null) {
                            departureId = StringJoins.concat(departureType, "|", departure);
                        }
                        PlaceType departurePlaceType = PlaceTypeParser.fromValue(departureType);
                        HistoryPlace departurePlace;
                        // A place is kept only if it has a non-empty name, is not of type
                        // COORDINATES, and its name is not in excludedNames.
                        if (departure != null && departure.length() > 0 && departurePlaceType != PlaceType.COORDINATES
                                && !excludedNames.contains(departure)) {
                            departurePlace = new HistoryPlace(departureId, departure, departurePlaceType);
                        } else {
                            departurePlace = null;
                        }
                        if (destinationId == null) {
                            destinationId = StringJoins.concat(destinationType, "|", destination);
                        }
                        PlaceType destinationPlaceType = PlaceTypeParser.fromValue(destinationType);
                        HistoryPlace destinationPlace;
                        if (destination != null && destination.length() > 0 && destinationPlaceType != PlaceType.COORDINATES
                                && !excludedNames.contains(destination)) {
                            destinationPlace = new HistoryPlace(destinationId, destination, destinationPlaceType);
                        } else {
                            destinationPlace = null;
                        }
                        // Only the first, newest row can contribute to latestPlaces, and only when
                        // its timestamp differs from the value checked here.
                        if (cursor.isFirst() && timestamp != 7200000L) {
                            if (departurePlace != null) {
                                latestPlaces.add(departurePlace);
                            }
                            if (destinationPlace != null) {
                                latestPlaces.add(destinationPlace);
                            }
                        }
                        // Rows with neither place are dropped before anything is added. This keeps
                        // entries and routes the same length, so entry i belongs to route i.
                        if (departurePlace == null && destinationPlace == null) {
                            continue;
                        }
                        HistoryRoute route = new HistoryRoute(departurePlace, destinationPlace);
                        history.entries.add(entry);
                        history.routes.add(route);
                    }
                    // The cursor is closed only after the whole loop has finished.
                    if (cursor != null) {
                        cursor.close();
                    }
                    return new ValuePair(history, latestPlaces);
                }
                case 12: {
                    ResultKt.throwOnFailure(obj);
                    SearchHistoryStore viewModel3 = ((TouchfahrplanViewModel) this.input).dataSource;
                    ViewModelState state = (ViewModelState) captured;
                    // A null state writes nothing. Otherwise only the done flag is updated at the
                    // onboarding URI.
                    if (state != null) {
                        ContentValues values = new ContentValues();
                        values.put("done", Boolean.valueOf(state.done));
                        ContentResolver contentResolver = viewModel3.contentResolver;
                        Uri onboardingUri = UriConfig.PROVIDER_URI_ONBOARDING;
                        if (onboardingUri == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("PROVIDER_URI_ONBOARDING");
                            throw null;
                        }
                        contentResolver.update(onboardingUri, values, null, null);
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    Integer num0 = (Integer) this.input;
                    ResultKt.throwOnFailure(obj);
                    ((ErrorHolder) captured).errorView.setErrorStringId(num0);
                    return Unit.INSTANCE;
                }
                case 14: {
                    TravelerListFragment it = (TravelerListFragment) captured;
                    DepartureTableState departureTableState = (DepartureTableState) this.input;
                    ResultKt.throwOnFailure(obj);
                    // Only loading, cached-outcome and error states are handled; any other state
                    // type fails the assertion. Visibility 8 is View.GONE and 0 is View.VISIBLE.
                    if (departureTableState instanceof DepartureTableLoading) {
                        ViewBinding getdepartureData = it.binding;
                        getdepartureData.getClass();
                        ((FragmentTravelerListBinding) getdepartureData).loadingView.setContentLoading(true);
                        ViewBinding getlastUpdatedTime = it.binding;
                        getlastUpdatedTime.getClass();
                        ((FragmentTravelerListBinding) getlastUpdatedTime).errorView.setVisibility(8);
                        ViewBinding getviewType2 = it.binding;
                        getviewType2.getClass();
                        ((FragmentTravelerListBinding) getviewType2).content.setVisibility(8);
                        ViewBinding satisfies = it.binding;
                        satisfies.getClass();
                        ((FragmentTravelerListBinding) satisfies).emptyView.setVisibility(8);
                    } else if (departureTableState instanceof CachedOutcome) {
                        // A cached outcome keeps the loading indicator on only while it is a
                        // SilentLoading. The error view is always hidden in this case.
                        ViewBinding binding4 = it.binding;
                        binding4.getClass();
                        ((FragmentTravelerListBinding) binding4).loadingView.setContentLoading(departureTableState instanceof SilentLoading);
                        ViewBinding component2 = it.binding;
                        component2.getClass();
                        ((FragmentTravelerListBinding) component2).errorView.setVisibility(8);
                        boolean empty = ((List) ((CachedOutcome) departureTableState).getData()).isEmpty();
                        ViewBinding mapUnitNameOrNull = it.binding;
                        if (empty) {
                            mapUnitNameOrNull.getClass();
                            ((FragmentTravelerListBinding) mapUnitNameOrNull).emptyView.setVisibility(8);
                            ViewBinding mapVolumeName = it.binding;
                            mapVolumeName.getClass();
                            ((FragmentTravelerListBinding) mapVolumeName).content.setVisibility(0);
                        } else {
                            mapUnitNameOrNull.getClass();
                            ((FragmentTravelerListBinding) mapUnitNameOrNull).emptyView.setVisibility(0);
                            ViewBinding mapStringAttributeValue = it.binding;
                            mapStringAttributeValue.getClass();
                            ((FragmentTravelerListBinding) mapStringAttributeValue).content.setVisibility(8);
                        }
                    } else {
                        // The error branch stops the loading indicator, shows only the error view,
                        // and attaches a retry callback.
                        if (!(departureTableState instanceof ErrorResult)) {
                            Assertions.fail();
                            return null;
                        }
                        UiError getvalues = ((ErrorResult) departureTableState).exception.toUiError();
                        ViewBinding binding4 = it.binding;
                        binding4.getClass();
                        ((FragmentTravelerListBinding) binding4).loadingView.setContentLoading(false);
                        ViewBinding component2 = it.binding;
                        component2.getClass();
                        ((FragmentTravelerListBinding) component2).content.setVisibility(8);
                        ViewBinding component3 = it.binding;
                        component3.getClass();
                        ((FragmentTravelerListBinding) component3).emptyView.setVisibility(8);
                        ViewBinding component4 = it.binding;
                        component4.getClass();
                        ((FragmentTravelerListBinding) component4).errorView.setVisibility(0);
                        ViewBinding component5 = it.binding;
                        component5.getClass();
                        ErrorView.showUiError(((FragmentTravelerListBinding) component5).errorView, getvalues, new RetryCallback(it, 1), 2);
                    }
                    // States without data leave the adapter's list as it was. The adapter must be
                    // initialized by the time data arrives.
                    List list3 = (List) departureTableState.getData();
                    if (list3 != null) {
                        MultiTypeAdapter adapter3 = it.adapter;
                        if (adapter3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        ArrayList items;
                        androidx.recyclerview.widget.DiffUtil.calculateDiff(new PlaceholderList(Objects.requireNonNull(items = adapter3.items), list3, new ItemCallback(3), 2), true)
                                .dispatchUpdatesTo(adapter3);
                        items.clear();
                        items.addAll(list3);
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    ResultKt.throwOnFailure(obj);
                    // Returns how many rows with this app id were removed, boxed as an Integer.
                    int check_in = ((TicketConfigRepository) this.input).delete("app_id = ?", new String[]{(String) captured});
                    Integer boolean4 = new Integer(check_in);
                    return boolean4;
                }
                case 16: {
                    CheckInState checkInState1 = (CheckInState) this.input;
                    ResultKt.throwOnFailure(obj);
                    // Only a NotReadyState whose details equal READY starts observing. Every other
                    // state cancels any running job and clears the observing flag.
                    boolean newMessage1 = checkInState1 instanceof NotReadyState;
                    CheckInManager checkInManager1 = (CheckInManager) captured;
                    ObserverJobHolder checkInStateObserver1 = checkInManager1.observers;
                    if (newMessage1) {
                        checkInManager1.updateReadyToCheckInObserver(true);
                        if (((NotReadyState) checkInState1).details.equals(CheckInStates.READY)) {
                            // No new job is launched while one exists or observing is set, so
                            // repeated READY states never start a second observer.
                            if ((ExceptionFuture) checkInStateObserver1.job == null && !checkInStateObserver1.observing) {
                                CheckInManager owner = (CheckInManager) checkInStateObserver1.owner;
                                checkInStateObserver1.job = NextScheduleCalculator.launch(owner.scope, DispatcherProvider.forContext(owner.dispatcher),
                                        new ObserverLambda(checkInStateObserver1, null, 4));
                            }
                        } else {
                            Job updateReadyToCheckInObserver = (ExceptionFuture) checkInStateObserver1.job;
                            if (updateReadyToCheckInObserver != null) {
                                updateReadyToCheckInObserver.cancel(null);
                            }
                            checkInStateObserver1.job = null;
                            checkInStateObserver1.observing = false;
                        }
                    } else {
                        Job updateReadyToCheckInObserver = (ExceptionFuture) checkInStateObserver1.job;
                        if (updateReadyToCheckInObserver != null) {
                            updateReadyToCheckInObserver.cancel(null);
                        }
                        checkInStateObserver1.job = null;
                        checkInStateObserver1.observing = false;
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    AppError uiError0 = (AppError) this.input;
                    ResultKt.throwOnFailure(obj);
                    WalletFragment who2 = (WalletFragment) captured;
                    int i2 = 7676;
                    String string3 = ErrorDialogFragment.TAG;
                    FragmentUtils.addFragment(who2, ErrorDialogFactory.newErrorDialog(WalletFragment.requestKeyRetryDialog, uiError0.toUiError(),
                            0, 0, 0, null, null, null, true, null, null, i2), string3);
                    return Unit.INSTANCE;
                }
                default:
                    throw new IllegalStateException("SuspendTask2 kind " + stepIndex + " is not one of its bodies");
            }
        } catch (Throwable thrown) {
            // Any Throwable, including checked IOException or MalformedURLException from the
            // banner branch, is rethrown as is without being wrapped or declared.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from the URL and network calls without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

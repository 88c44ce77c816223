package com.cyletec;
import kotlin.collections.EmptySet;

import android.database.Cursor;
import android.opengl.GLES20;
import android.os.Bundle;

import androidx.sqlite.db.SupportSQLiteDatabase;

import ch.datatrans.payment.Hb;
import ch.datatrans.payment.paymentmethods.CardExpiryDate;
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.model.traveler.EasyRideDisplayMode;
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import ch.sbb.mobile.android.vnext.featureeasyride.views.opengl.AnimatedIlluView;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.OfferType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CancellationException;

import okhttp3.tls.internal.der.BasicDerAdapter;
import okhttp3.tls.internal.der.DerWriter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.Result.Failure;
import com.squareup.moshi.Moshi;

/**
 * The library half of CaseLambda (its kinds 0, 3, 4, 5 and 7, Compose animation, scroll, layout and
 * draw lambdas, and kind 8, a Compose saveable-state-holder registration; kind 2, an okhttp-tls DER lambda; kind 6, a Datatrans SDK lambda; kind 10, a kotlinx
 * channel undelivered-element lambda; and the default branch, a work-runtime WorkSpec query), moved out of
 * it as it stands; nothing in the app builds these kinds, so this file stays out of the build.
 * Kind 1 (the animated illustration's GL texture-slot lambda, which no file in the tree builds) is
 * moved here the same way.
 */
final class CaseLambdaLibrary {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 7: the data source and the two listener lists used in the draw pass.
     */
    public CaseLambdaLibrary(WritableValue dataSource, ArrayList deleteListeners, List listeners, boolean flag) {
        kind = 7;
        first = dataSource;
        this.second = deleteListeners;
        this.third = listeners;
    }

    /**
     * Kind 4: the pointer state, the target to cancel and the scroll input.
     */
    public CaseLambdaLibrary(PointerState pointerState, ScrollSession session, CancellationTarget cancellationTarget,
            OffsetInput offsetInput) {
        kind = 4;
        first = pointerState;
        this.second = cancellationTarget;
        this.third = offsetInput;
    }

    /**
     * Kind 5: the last value, the fling decay and the velocity holder used in each animation
     * frame.
     */
    public CaseLambdaLibrary(FloatHolder lastValue, FlingDecay flingDecay, FloatHolder velocity, DecayContext context) {
        kind = 5;
        first = lastValue;
        this.second = flingDecay;
        this.third = velocity;
    }

    /**
     * Kind 11 stores the flag in third and the target range in first, matching the reads in
     * invoke.
     */
    public CaseLambdaLibrary(BooleanHolder matched, StyledRange range, TextStyleSpan style) {
        kind = 11;
        this.third = matched;
        first = range;
        this.second = style;
    }

    public CaseLambdaLibrary(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (this.kind) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 9:
                {
                    TicketQuery ticketQuery = (TicketQuery) firstArg;
                    ArrayList unmatched = (ArrayList) secondArg;
                    ArrayList matched = (ArrayList) thirdArg;
                    Cursor cursorQuery = ((SupportSQLiteDatabase) arg).query(ticketQuery.sql);
                    while (cursorQuery.moveToNext()) {
                        SavedTripEntity savedTripEntity = TripRecordReader.readSavedTrip(cursorQuery, "st_");
                        // A row with a null app_id has no trip record and so no trip.
                        int columnIndexOrThrow = cursorQuery.getColumnIndexOrThrow("app_id");
                        TripRecord tripRecord;
                        if ((cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow))
                                != null) {
                            tripRecord = TicketUtils.readTripRecord(cursorQuery);
                        } else {
                            tripRecord = null;
                        }
                        TripDto tripDto;
                        if (tripRecord != null) {
                            tripDto = tripRecord.toTripDto();
                        } else {
                            tripDto = null;
                        }
                        PlaceRecord placeRecord = ResourceUtils.readRouteRecord(cursorQuery, "pl_");
                        String passengerName = placeRecord != null ? placeRecord.passengerName : null;
                        // A row goes to the unmatched list unless it has an expired trip and a
                        // passenger name. Every other row reaches the matched list, because its
                        // trip has already been checked as expired.
                        boolean incomplete = !(tripDto != null && tripDto.isExpired() && passengerName != null);
                        boolean expired = tripDto != null && tripDto.isExpired();
                        if (incomplete) {
                            unmatched.add(savedTripEntity);
                            continue;
                        }
                        if (expired) {
                            matched.add(savedTripEntity);
                        }
                    }
                    // The cursor is closed only after all rows are read.
                    cursorQuery.close();
                    return unit;
                }
            case 11:
                {
                    BooleanHolder booleanHolder = (BooleanHolder) thirdArg;
                    StyledRange range = (StyledRange) firstArg;
                    TextStyleSpan textStyleSpan = (TextStyleSpan) secondArg;
                    StyledRange current = (StyledRange) arg;
                    StyledRange result;
                    // The flag holds whether the previous range seen equalled the target range.
                    // The range after it is replaced only when it is a text style span with the
                    // same start and end.
                    if (booleanHolder.value) {
                        Object item = current.item;
                        int end = current.end;
                        int start = current.start;
                        if (item instanceof TextStyleSpan && start == range.start && end == range.end) {
                            // With no style given, a default span is used, so the replaced range
                            // never carries a null item.
                            result = new StyledRange(textStyleSpan == null
                                    ? new TextStyleSpan(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                    null, null, 65535) : textStyleSpan, start, end);
                        } else {
                            result = current;
                        }
                    } else {
                        result = current;
                    }
                    // The flag is set for the next call, so the result depends on the order in
                    // which ranges are passed.
                    booleanHolder.value = range.equals(current);
                    return result;
                }
            case 13:
            case 0:
                {
                    ValueTracker valueTracker = (ValueTracker) firstArg;
                    AnimationValue animationValue = (AnimationValue) secondArg;
                    BooleanHolder booleanHolder = (BooleanHolder) thirdArg;
                    StateObserver stateObserver = (StateObserver) arg;
                    AnimationSpecRunner.copyStateTo(stateObserver, valueTracker.animationState);
                    MutableValueState valueState = (MutableValueState) stateObserver.valueState;
                    // The animated value is coerced into its allowed range. Only if coercion
                    // changed it is the coerced value written to both states, the animation
                    // stopped and the flag set.
                    Object coerced = ValueTracker.coerceValue(valueTracker, valueState.getValue());
                    if (!Intrinsics.areEqual(coerced, valueState.getValue())) {
                        ((MutableValueState) valueTracker.animationState.valueState).setValue(coerced);
                        ((MutableValueState) animationValue.valueState).setValue(coerced);
                        stateObserver.cancelAnimation();
                        booleanHolder.value = true;
                    }
                    return unit;
                }
            case 2:
                return BasicDerAdapter.a((BasicDerAdapter) firstArg, (DerWriter) secondArg, thirdArg, (DerCallback) arg);
            case 3:
                {
                    NodeState nodeState = (NodeState) firstArg;
                    ScreenDensity density = (ScreenDensity) secondArg;
                    ValueSource valueSource = (WritableValue) thirdArg;
                    PackedSize size = (PackedSize) arg;
                    // Only the low 32 bits of the packed size are used as the height. For example,
                    // a packed value of 0x00000064000000C8 gives 200.
                    nodeState.measuredHeight = (int) (size.packed & 0xffffffffL);
                    NodeLayout.applyHeight(density, nodeState, density.toPx(((DpValue) valueSource.getValue()).value),
                            (int) (size.packed & 0xffffffffL));
                    return unit;
                }
            case 4:
                {
                    PointerState pointerState = (PointerState) firstArg;
                    CancellationTarget cancellationTarget = (CancellationTarget) secondArg;
                    OffsetInput offsetInput = (OffsetInput) thirdArg;
                    float delta = (Float) arg;
                    float direction;
                    if (pointerState.positiveDirection) {
                        direction = 1.0F;
                    } else {
                        direction = -1.0F;
                    }
                    // The sign turns the animation step into the pointer direction. The result is
                    // multiplied by the same sign again, so consumed and delta are compared in the
                    // same direction.
                    float scaled = direction * delta;
                    ContinuationHandler continuationHandler = pointerState.scrollLogic;
                    long offset = continuationHandler.reverseIfNeeded(continuationHandler.toOffset(scaled));
                    ContinuationHandler dispatchHandler = offsetInput.scrollLogic;
                    float consumed = continuationHandler.toFloat(continuationHandler.reverseIfNeeded(
                            dispatchHandler.dispatchScroll(dispatchHandler.scrollScope, offset, 1))) * direction;
                    // If the scroll takes less than the requested step, the animation is
                    // cancelled. For example, with a delta of 10 and 4 consumed, 4 < 10 cancels.
                    if (Math.abs(consumed) < Math.abs(delta)) {
                        String message = "Scroll animation cancelled because scroll was not consumed (" + consumed
                                + " < " + delta + ")";
                        CancellationException cancellationException = new CancellationException(message);
                        cancellationException.initCause(null);
                        cancellationTarget.cancel(cancellationException);
                    }
                    return unit;
                }
            case 5:
                {
                    FloatHolder lastValue = (FloatHolder) firstArg;
                    FlingDecay flingDecay = (FlingDecay) secondArg;
                    FloatHolder velocity = (FloatHolder) thirdArg;
                    StateObserver stateObserver = (StateObserver) arg;
                    float delta = ((Number) ((MutableValueState) stateObserver.valueState).getValue()).floatValue()
                            - lastValue.value;
                    float consumed = flingDecay.scrollBy(delta);
                    // The last value and the velocity are stored even when the animation is
                    // cancelled, so the caller can carry on from where the fling stopped.
                    lastValue.value = ((Number) ((MutableValueState) stateObserver.valueState).getValue()).floatValue();
                    velocity.value = ((Number) stateObserver.getVelocity()).floatValue();
                    // More than half a pixel left unconsumed counts as hitting a bound and stops
                    // the fling. For example, a delta of 12 with 11.3 consumed leaves 0.7 and
                    // cancels.
                    if (Math.abs(delta - consumed) > 0.5F) {
                        stateObserver.cancelAnimation();
                    }
                    return unit;
                }
            case 6:
                return Hb.d((Hb) firstArg, (String) secondArg, (CardExpiryDate) thirdArg, (Boolean) arg);
            case 7:
                {
                    ValueSource dataSource = (WritableValue) firstArg;
                    ArrayList list2 = (ArrayList) secondArg;
                    List list3 = (List) thirdArg;
                    DrawTarget drawTarget = (DrawTarget) arg;
                    // The drawing flag is set only while both listener lists run their callbacks,
                    // first the delete listeners and then the others.
                    drawTarget.drawing = true;
                    int size = list2.size();
                    for (int i = 0; i < size; i++) {
                        ((ChangeListener) list2.get(i)).onDraw(drawTarget);
                    }
                    int size2 = list3.size();
                    for (int i = 0; i < size2; i++) {
                        ((ChangeListener) list3.get(i)).onDraw(drawTarget);
                    }
                    drawTarget.drawing = false;
                    dataSource.getValue();
                    return unit;
                }
            case 8:
                {
                    ComposableBundleProvider composableBundleProvider = (ComposableBundleProvider) firstArg;
                    CacheEntryFactory entryFactory = (CacheEntryFactory) thirdArg;
                    DisposableScope disposableScope = (DisposableScope) arg;
                    RegistryMap registries = composableBundleProvider.registries;
                    DisposeAction disposeAction;
                    // A key may be registered only once. The first registration discards any state
                    // saved under that key and returns an action that undoes the registration.
                    if (!registries.containsKey(secondArg)) {
                        composableBundleProvider.savedStates.remove(secondArg);
                        registries.put(secondArg, entryFactory);
                        disposeAction = new DisposeAction(composableBundleProvider, secondArg, entryFactory, 1);
                    } else {
                        // A repeated key reports a failure, and null is returned instead of a
                        // dispose action.
                        Checks.failWithKey("Key ", secondArg, " was used multiple times ");
                        disposeAction = null;
                    }
                    return disposeAction;
                }
            case 10:
                {
                    ErrorHandler errorHandler = (ErrorHandler) firstArg;
                    FlowScope flowScope = (FlowScope) secondArg;
                    UndeliveredHandler undeliveredHandler = (UndeliveredHandler) thirdArg;
                    Throwable th = (Throwable) arg;
                    // The error handler runs first. The channel is then cancelled with the same
                    // throwable, and every element still buffered is passed to the undelivered
                    // handler until polling yields null.
                    errorHandler.invoke(th);
                    ChannelHandle channelHandle = (ChannelHandle) flowScope.channel;
                    channelHandle.cancelWith(false, th);
                    while (true) {
                        Object element = ChannelReader.valueOrNull(channelHandle.pollResult());
                        if (element == null) {
                            return unit;
                        }
                        undeliveredHandler.invoke(element, th);
                    }
                }
            default:
                {
                    String sql = (String) firstArg;
                    List arguments = (List) secondArg;
                    ContentLoader onCommit = (ContentLoader) thirdArg;
                    // The argument is the connection the statement is prepared on. The same
                    // connection is passed on for loading tags and progress.
                    StatementSource connection = (StatementSource) arg;
                    connection.getClass();
                    SqlStatement statement = connection.prepareStatement(sql);
                    ArrayList results;
                    try {
                        Iterator iterator = arguments.iterator();
                        int index = 1;
                        // SQLite binding positions are one-based, so the first argument goes to
                        // position 1. The arguments are bound in list order.
                        while (iterator.hasNext()) {
                            statement.bindString(index, (String) iterator.next());
                            index++;
                        }
                        // The first pass only collects every id that the query returns, so that
                        // tags and progress can be loaded in bulk before any record is built. Both
                        // maps are keyed by column 0, and each id gets one empty list however many
                        // rows repeat it.
                        StringKeyMap tagsById = new StringKeyMap(0);
                        StringKeyMap progressById = new StringKeyMap(0);
                        while (statement.step()) {
                            String tagKey = statement.getString(0);
                            if (!tagsById.containsKey(tagKey)) {
                                tagsById.put(tagKey, new ArrayList<>());
                            }
                            String progressKey = statement.getString(0);
                            if (!progressById.containsKey(progressKey)) {
                                progressById.put(progressKey, new ArrayList<>());
                            }
                        }
                        // Reset rewinds the same prepared statement, with its bindings kept, so
                        // the second pass sees the same rows that filled the maps.
                        statement.reset();
                        onCommit.loadTags(connection, tagsById);
                        onCommit.loadProgress(connection, progressById);
                        results = new ArrayList<>();
                        while (statement.step()) {
                            String id = statement.getString(0);
                            WorkerState state = CommonUtils.toWorkerState((int) statement.getLong(1));
                            byte[] outputBlob = statement.getBlob(2);
                            WorkData emptyData = WorkData.EMPTY;
                            WorkData output = DataConverter.fromBytes(outputBlob);
                            int runAttemptCount = (int) statement.getLong(3);
                            int generation = (int) statement.getLong(4);
                            long initialDelay = statement.getLong(14);
                            long intervalDuration = statement.getLong(15);
                            long flexDuration = statement.getLong(16);
                            RetryBackoff backoff = CommonUtils.toRetryBackoff((int) statement.getLong(17));
                            long backoffDelay = statement.getLong(18);
                            long lastEnqueueTime = statement.getLong(19);
                            int periodCount = (int) statement.getLong(20);
                            long nextScheduleTime = statement.getLong(21);
                            int stopReason = (int) statement.getLong(22);
                            RequiredNetwork requiredNetwork = CommonUtils.toRequiredNetwork((int) statement.getLong(5));
                            NetworkRequestSpec networkRequest = CommonUtils.toNetworkRequestSpec(statement.getBlob(6));
                            boolean requiresCharging = (int) statement.getLong(7) != 0;
                            boolean requiresDeviceIdle = (int) statement.getLong(8) != 0;
                            boolean requiresBatteryNotLow = (int) statement.getLong(9) != 0;
                            boolean requiresStorageNotLow = (int) statement.getLong(10) != 0;
                            long triggerUpdateDelay = statement.getLong(11);
                            long triggerMaxDelay = statement.getLong(12);
                            LinkedHashSet triggers = CommonUtils.toTriggerSet(statement.getBlob(13));
                            JobConstraints constraints = new JobConstraints(networkRequest, requiredNetwork,
                                    requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow,
                                    triggerUpdateDelay, triggerMaxDelay, triggers);
                            // The first pass put every id into both maps, so this lookup finds a
                            // list for every row of the second pass.
                            Object tags = MapsKt.getValue(tagsById, statement.getString(0));
                            tags.getClass();
                            List tagList = (List) tags;
                            Object progress = MapsKt.getValue(progressById, statement.getString(0));
                            progress.getClass();
                            List progressList = (List) progress;
                            results.add(new WorkInfoRecord(id, state, output, initialDelay, intervalDuration,
                                    flexDuration, constraints, runAttemptCount, backoff, backoffDelay, lastEnqueueTime,
                                    periodCount, generation, nextScheduleTime, stopReason, tagList, progressList));
                        }
                    } finally {
                        // The statement is closed even when binding, stepping or loading tags
                        // throws. In that case no result list is returned.
                        statement.close();
                    }
                    return results;
                }
            case 1:
                {
                    ItemState itemState = (ItemState) firstArg;
                    List list = (List) secondArg;
                    GlRenderer renderer = (AnimatedIlluView) thirdArg;
                    int[] refCounts = renderer.textureRefCounts;
                    TextureUsage usage = (TextureUsage) arg;
                    int stability = AnimatedIlluView.STABILITY;
                    usage.getClass();
                    // The item counts as off screen when its far edge, origin plus offset plus
                    // extent, lies below zero. For example, origin -120, offset 10 and extent 50
                    // give -60.
                    boolean offScreen = usage.origin.value + usage.offset + usage.extent.value < 0.0F;
                    if (offScreen) {
                        Number textureKey = usage.textureKey;
                        if (textureKey != null) {
                            int key = textureKey.intValue();
                            // The key is cleared before the release, so a later call for the same
                            // item cannot lower the reference count a second time.
                            usage.textureKey = null;
                            LinkedHashMap slotByKey = renderer.slotByKey;
                            int slot = ((Number) slotByKey.getOrDefault(key, -1)).intValue();
                            // Release the texture once its last user is gone
                            if (slot != -1 && --refCounts[slot] <= 0) {
                                slotByKey.remove(Integer.valueOf(key));
                                int[] textureIds = renderer.textureIds;
                                if (textureIds[slot] != -1) {
                                    GLES20.glDeleteTextures(1, textureIds, slot);
                                    // A slot value of -1 marks the slot as empty. The count is
                                    // reset to 0, so it cannot stay negative after an extra
                                    // release.
                                    textureIds[slot] = -1;
                                    refCounts[slot] = 0;
                                    // The hint is lowered to the lowest freed slot, so the next
                                    // search for a free slot can start there.
                                    if (slot < renderer.nextSlotHint) {
                                        renderer.nextSlotHint = slot;
                                    }
                                }
                            }
                        }
                    }
                    // Returns true only for an off-screen item. An item that needs several items
                    // also needs a list with more than one entry.
                    return offScreen && (!itemState.needsMultipleItems || list.size() > 1);
                }
        }
    }
}

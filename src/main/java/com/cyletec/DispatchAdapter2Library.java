package com.cyletec;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.Sensor;
import android.hardware.SensorEventListener2;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.HorizontalScrollView;

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;
import ch.sbb.mobile.android.vnext.common.views.picker.SbbTimeRangePicker;
import ch.sbb.mobile.android.vnext.main.plan.explore.connectionoverview.ExploreTimeChipHeaderView;

import com.cyletec.internal.work.DelegatingWorker;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.UserPlace;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.chip.ChipGroup;
import com.shawnlin.numberpicker.NumberPicker;

import java.time.Instant;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function2;
import io.reactivex.rxjava3.core.CompletableEmitter;
import kotlin.collections.CollectionsKt;
/*
 * The library half of DispatchAdapter2 (also holding, as they stood: the payment-method runnable,
 * accept 17 and its default, apply 20 and its default, the time-range picker value listener of tags
 * 11 to 13, the time-chip listener and the nudge completable and emitter bodies): the datatransport runtime's event store bodies (kinds 8, 9,
 * 10 of apply and the guarded store section, built by the scheduler copy in TaskRunnable3Library),
 * the concurrent-futures completer (onAwait) and the GMS task continuation (onTaskComplete), with
 * apply kinds 3, 19, 22, 24 and 26 (DelegatingWorker, NudgeRepository3, SyncCoordinator and
 * UserPlaceRepository calls that no file builds), moved out of it as they stand; nothing in the app builds them, so this file stays out of the build with
 * the rest of those copies.
 */
public final class DispatchAdapter2Library implements ValueMapper, TaskContinuation, CompleterResolver, GuardedSection,
        Runnable, ValueConsumer, ChipCheckListener, PickerValueListener, EventConsumer, EmissionSource, CompletionSource {

    public final int tag;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchAdapter2Library(Object first, Object second, Object third, int tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object apply(Object obj) {
        switch (tag) {
            case 8: { // Complex logic for storing events
                EventDatabase eventStore = (EventDatabase) first;
                StoredEvent storedEvent = (StoredEvent) second;
                EncodedPayload payload = storedEvent.payload;
                String transportName = storedEvent.transportName;
                BackendContext backendContext = (BackendContext) third;
                SQLiteDatabase writableDatabase = (SQLiteDatabase) obj;
                long simpleQueryForLong = eventStore.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong() * eventStore.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong();
                StoreConfig storeConfig = eventStore.config;
                long maxBytes = storeConfig.maxStorageBytes;
                Long rowId = -1L;
                if (simpleQueryForLong >= maxBytes) {
                    eventStore.recordDroppedEvent(1L, DropReason.CACHE_FULL, transportName);
                } else {
                    Long existingContextId = EventDatabase.findContextId(writableDatabase, backendContext);
                    long contextId = 0;
                    if (existingContextId != null) {
                        contextId = existingContextId;
                    } else {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("backend_name", backendContext.backendName);
                        contentValues.put("priority", Integer.valueOf(PriorityMapping.toValue(backendContext.priority)));
                        contentValues.put("next_request_ms", 0);
                        if (backendContext.extras != null) {
                            contentValues.put("extras", Base64.encodeToString(backendContext.extras, 0));
                        }
                        contextId = writableDatabase.insert("transport_contexts", null, contentValues);
                    }
                    // Payloads above the blob limit are split into chunks in event_payloads
                    int maxBlobBytes = storeConfig.maxBlobBytes;
                    byte[] payloadBytes = payload.bytes;
                    boolean inline = payloadBytes.length <= maxBlobBytes;
                    ContentValues eventValues = new ContentValues();
                    eventValues.put("context_id", Long.valueOf(contextId));
                    eventValues.put("transport_name", transportName);
                    eventValues.put("timestamp_ms", Long.valueOf(storedEvent.eventMillis));
                    eventValues.put("uptime_ms", Long.valueOf(storedEvent.uptimeMillis));
                    eventValues.put("payload_encoding", payload.encoding.name);
                    eventValues.put("code", storedEvent.code);
                    eventValues.put("num_attempts", 0);
                    eventValues.put("inline", Boolean.valueOf(inline));
                    eventValues.put("payload", inline ? payloadBytes : new byte[0]);
                    eventValues.put("product_id", storedEvent.productId);
                    eventValues.put("pseudonymous_id", storedEvent.pseudonymousId);
                    eventValues.put("experiment_ids_clear_blob", storedEvent.experimentIdsClear);
                    eventValues.put("experiment_ids_encrypted_blob", storedEvent.experimentIdsEncrypted);
                    long eventId = writableDatabase.insert("events", null, eventValues);
                    if (!inline) {
                        int chunkCount = (int) Math.ceil((double) payloadBytes.length / maxBlobBytes);
                        for (int chunk = 1; chunk <= chunkCount; chunk++) {
                            byte[] chunkBytes = Arrays.copyOfRange(payloadBytes, (chunk - 1) * maxBlobBytes, Math.min(chunk * maxBlobBytes, payloadBytes.length));
                            ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", Long.valueOf(eventId));
                            chunkValues.put("sequence_num", Integer.valueOf(chunk));
                            chunkValues.put("bytes", chunkBytes);
                            writableDatabase.insert("event_payloads", null, chunkValues);
                        }
                    }
                    for (Iterator iterator = Collections.unmodifiableMap(storedEvent.metadata).entrySet().iterator(); iterator.hasNext();) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", Long.valueOf(eventId));
                        metadataValues.put("name", (String) entry.getKey());
                        metadataValues.put("value", (String) entry.getValue());
                        writableDatabase.insert("event_metadata", null, metadataValues);
                    }
                    rowId = eventId;
                }
                return rowId;
            }
            case 10: {
                EventDatabase eventStore2 = (EventDatabase) first;
                HashMap reasonsBySource = (HashMap) second;
                MetricsBuilder metricsBuilder = (MetricsBuilder) third;
                ArrayList sourceMetrics = (ArrayList) metricsBuilder.logSources;
                Cursor cursor = (Cursor) obj;
                eventStore2.getClass();
                while (cursor.moveToNext()) {
                    String sourceName = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    DropReason timedReason = DropReason.REASON_UNKNOWN;
                    if (reasonCode != timedReason.getNumber()) {
                        DropReason timedReason2 = DropReason.MESSAGE_TOO_OLD;
                        if (reasonCode != timedReason2.getNumber()) {
                            DropReason timedReason3 = DropReason.CACHE_FULL;
                            if (reasonCode != timedReason3.getNumber()) {
                                DropReason timedReason4 = DropReason.PAYLOAD_TOO_BIG;
                                if (reasonCode != timedReason4.getNumber()) {
                                    DropReason timedReason5 = DropReason.MAX_RETRIES_REACHED;
                                    if (reasonCode != timedReason5.getNumber()) {
                                        DropReason timedReason6 = DropReason.INVALID_PAYLOD;
                                        if (reasonCode != timedReason6.getNumber()) {
                                            DropReason timedReason7 = DropReason.SERVER_ERROR;
                                            if (reasonCode != timedReason7.getNumber()) {
                                                EventStoreLog.warn("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(reasonCode));
                                            } else {
                                                timedReason = timedReason7;
                                            }
                                        } else {
                                            timedReason = timedReason6;
                                        }
                                    } else {
                                        timedReason = timedReason5;
                                    }
                                } else {
                                    timedReason = timedReason4;
                                }
                            } else {
                                timedReason = timedReason3;
                            }
                        } else {
                            timedReason = timedReason2;
                        }
                    }
                    long droppedCount = cursor.getLong(2);
                    if (!reasonsBySource.containsKey(sourceName)) {
                        reasonsBySource.put(sourceName, new ArrayList());
                    }
                    ((List) reasonsBySource.get(sourceName)).add(new TimedReason(droppedCount, timedReason));
                }
                Iterator it = reasonsBySource.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    int defaultId = ItemList.DEFAULT_ID;
                    new ArrayList();
                    sourceMetrics.add(new ItemList((String) entry.getKey(), Collections.unmodifiableList((List) entry.getValue())));
                }
                long now = eventStore2.clock.getTime();
                SQLiteDatabase db = eventStore2.getDb();
                db.beginTransaction();
                Status2 status2;
                try {
                    Cursor rawQuery = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        rawQuery.moveToNext();
                        status2 = new Status2(rawQuery.getLong(0), now);
                    } finally {
                        rawQuery.close();
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                metricsBuilder.timeWindow = status2;
                long simpleQueryForLong2 = eventStore2.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong() * eventStore2.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong();
                StoreConfig defaultConfig = StoreConfig.DEFAULT;
                metricsBuilder.globalMetrics = new Options2(new StorageStats(simpleQueryForLong2, defaultConfig.maxStorageBytes));
                metricsBuilder.appNamespace = (String) eventStore2.packageNameProvider.get();
                return new ContentHolder((Status2) metricsBuilder.timeWindow, Collections.unmodifiableList(sourceMetrics), (Options2) metricsBuilder.globalMetrics, (String) metricsBuilder.appNamespace);
            }
            case 9:
                EventDatabase eventStore3 = (EventDatabase) first;
                ArrayList records = (ArrayList) second;
                BackendContext backendContext3 = (BackendContext) third;
                Cursor eventCursor = (Cursor) obj;
                while (eventCursor.moveToNext()) {
                    long eventId = eventCursor.getLong(0);
                    boolean inline = eventCursor.getInt(7) != 0;
                    EventBuilder builder = new EventBuilder(0);
                    builder.metadata = new HashMap();
                    String transportName = eventCursor.getString(1);
                    if (transportName == null) {
                        ErrorReporter2.fail("Null transportName");
                        break;
                    }
                    builder.transportName = transportName;
                    builder.eventMillis = eventCursor.getLong(2);
                    builder.uptimeMillis = eventCursor.getLong(3);
                    if (inline) {
                        String encodingName = eventCursor.getString(4);
                        PayloadEncoding encoding = encodingName == null ? EventDatabase.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                        byte[] blob = eventCursor.getBlob(5);
                        builder.payload = new EncodedPayload(encoding, blob);
                    } else {
                        String encodingName = eventCursor.getString(4);
                        PayloadEncoding encoding = encodingName == null ? EventDatabase.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                        Cursor query = eventStore3.getDb().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        byte[] payloadBytes;
                        try {
                            ArrayList chunks = new ArrayList();
                            int totalLength = 0;
                            while (query.moveToNext()) {
                                byte[] chunk = query.getBlob(0);
                                totalLength += chunk.length;
                                chunks.add(chunk);
                            }
                            payloadBytes = new byte[totalLength];
                            int offset = 0;
                            for (int i4 = 0; i4 < chunks.size(); i4++) {
                                byte[] chunk = (byte[]) chunks.get(i4);
                                System.arraycopy(chunk, 0, payloadBytes, offset, chunk.length);
                                offset += chunk.length;
                            }
                        } finally {
                            query.close();
                        }
                        builder.payload = new EncodedPayload(encoding, payloadBytes);
                    }
                    if (!eventCursor.isNull(6)) {
                        builder.code = Integer.valueOf(eventCursor.getInt(6));
                    }
                    if (!eventCursor.isNull(8)) {
                        builder.productId = Integer.valueOf(eventCursor.getInt(8));
                    }
                    if (!eventCursor.isNull(9)) {
                        builder.pseudonymousId = eventCursor.getString(9);
                    }
                    if (!eventCursor.isNull(10)) {
                        builder.experimentIdsClear = eventCursor.getBlob(10);
                    }
                    if (!eventCursor.isNull(11)) {
                        builder.experimentIdsEncrypted = eventCursor.getBlob(11);
                    }
                    records.add(new PersistedRecord(eventId, backendContext3, builder.build()));
                }
                return null;
            case 3:
                return DelegatingWorker.startWork((DelegatingWorker) first, (String) second, (Bundle) third, (com.cyletec.service.VibeWorkerBinding) obj);
            case 22:
                return NudgeRepository3.redeemVoucher((NudgeRepository3) first, (NudgeTarget) second, (com.cyletec.internal.ContentItem) third, (Voucher) obj);
            case 19:
                return NudgeRepository3.mapEnabledState((VibeContext) first, (FactType) second, (CallOptions) third, (Boolean) obj);
            case 24: {
                SyncCoordinator syncCoordinator = (SyncCoordinator) first;
                SyncRequest syncRequest = (SyncRequest) second;
                return SyncCoordinator.onSyncToggled((CallOptions) third, syncCoordinator, syncRequest, (Boolean) obj);
            }
            case 26:
                return UserPlaceRepository.savePlace((UserPlaceRepository) first, (String) second, (PlaceLabel) third, (UserPlace) obj);
            case 20:
                return NudgeRepository3.accessLaunchAndTrack((NudgeRepository3) first, (Uri) second, (String) third, (Activity) obj);
            case 21: {   // DispatchAdapter2's default apply (TripRepository response)
                TripRepository tripRepository = (TripRepository) first;
                return TripRepository.handleResponse((VibeContext) second, (CallOptions) third, (ApiResponse) obj, tripRepository);
            }
            default:
                throw new IllegalArgumentException(String.valueOf(tag));
        }
    }

    @Override
    public Object onAwait(FutureCompleter completer) {
        switch (tag) {
            case 6: {
                ContextMap contextMap = (ContextMap) first;
                LaunchMode launchMode = (LaunchMode) second;
                Function2 binaryFunction = (Function2) third;
                FlowHolder flowHolder = (FlowHolder) contextMap.getElement(ContextKeys.JOB);
                TaskRunnable4 taskRunnable4 = new TaskRunnable4(flowHolder, 25);
                DirectExecutor inlineExecutor = DirectExecutor.INSTANCE;
                ResponseListener responseListener = completer.future;
                if (responseListener != null) {
                    responseListener.addListener(taskRunnable4, inlineExecutor);
                }
                return Launchers.launch(ScopeFactory.create(contextMap), null, launchMode, new SuspendBlock(binaryFunction, completer, null, 10), 1);
            }
            default: {
                Executor executor = (Executor) first;
                String label = (String) second;
                ResolveAction resolveAction = (ResolveAction) third;
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                CancelFlagListener cancelFlagListener = new CancelFlagListener(atomicBoolean, 0);
                DirectExecutor inlineExecutor = DirectExecutor.INSTANCE;
                ResponseListener responseListener = completer.future;
                if (responseListener != null) {
                    responseListener.addListener(cancelFlagListener, inlineExecutor);
                }
                executor.execute(new CompleterTask(atomicBoolean, completer, resolveAction, 0));
                return label;
            }
        }
    }
    @Override
    public Object execute() {
        PersistingScheduler scheduler = (PersistingScheduler) first;
        BackendContext backendContext = (BackendContext) second;
        StoredEvent storedEvent = (StoredEvent) third;
        EventDatabase eventStore = scheduler.eventStore;
        eventStore.getClass();
        EventPriority priority = backendContext.priority;
        if (Log.isLoggable("TRuntime." + "SQLiteEventStore", 3)) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Storing event with priority=");
            sb2.append(priority);
        }
        ((Long) eventStore.runInTransaction(new DispatchAdapter2Library(eventStore, storedEvent, backendContext, 8))).getClass();
        scheduler.workScheduler.schedule(backendContext, 1, false);
        return null;
    }
    @Override
    public Object onTaskComplete(Task task) {
        ResultSource resultSource = (ResultSource) first;
        AtomicBoolean atomicBoolean = (AtomicBoolean) second;
        CancelSource cancelSource = (CancelSource) third;
        if (task.isSuccessful()) {
            resultSource.setResult(task.getResult());
        } else if (task.getException() != null) {
            resultSource.setError(task.getException());
        } else if (atomicBoolean.getAndSet(true)) {
            cancelSource.cancel();
        }
        return Tasks.forResult(null);
    }

    // Moved from DispatchAdapter2: roles and tags that no file of the tree builds.
    @Override
    public void run() {
        PaymentMethodsAdapter adapter = (PaymentMethodsAdapter) first;
        PaymentMethodDto.StandardPaymentMethodDto standardPaymentMethodDto = (PaymentMethodDto.StandardPaymentMethodDto) second;
        WalletPaymentMethodsItem walletPaymentMethodsItem = (WalletPaymentMethodsItem) third;
        adapter.selectionListener.onPaymentMethodSelected(standardPaymentMethodDto, walletPaymentMethodsItem.roleId);
    }

    @Override
    public void accept(Object obj) {
        switch (tag) {
            case 17:
                NudgeRepository3.dispatchRedeem((NudgeRepository3) first, (NudgeTarget) second, (NudgeState) third, (NudgeAction) obj);
                break;
            default:
                ActivityMetricsService.record((ActivityMetricsService) first, (VibeContext) second, (Instant) third, (ResultObserver2) obj);
                break;
        }
    }

    @Override
    public void onValueChanged(int i) {
        switch (tag) {
            case 11: {
                Object[] args = new Object[1];
                NumberPicker numberPicker = (NumberPicker) first;
                SbbTimeRangePicker sbbTimeRangePicker = (SbbTimeRangePicker) second;
                ValueHandler valueHandler = (ValueHandler) third;
                String[] minuteOptions = SbbTimeRangePicker.MINUTE_OPTIONS;
                Context context = numberPicker.getContext();
                int wasSelectedText = Strings.accessibility_was_selected;
                args[0] = sbbTimeRangePicker.accessibilityHourFormatter.format(numberPicker.getValue());
                String announcement = context.getString(wasSelectedText, args);
                Context pickerContext = numberPicker.getContext();
                if (AccessibilityUtils.isAccessibilityEnabled(pickerContext)) {
                    AccessibilityManager manager = AccessibilityUtils.getAccessibilityManager(pickerContext);
                    numberPicker.post(new AccessibilityAnnouncer(true, manager, numberPicker, pickerContext, announcement));
                }
                valueHandler.invoke(numberPicker.getValue());
                numberPicker.performHapticFeedback(27);
                break;
            }
            case 12: {
                Object[] args = new Object[1];
                NumberPicker numberPicker = (NumberPicker) first;
                SbbTimeRangePicker sbbTimeRangePicker = (SbbTimeRangePicker) second;
                ValueHandler valueHandler = (ValueHandler) third;
                String[] minuteOptions = SbbTimeRangePicker.MINUTE_OPTIONS;
                Context context = numberPicker.getContext();
                int wasSelectedText = Strings.accessibility_was_selected;
                args[0] = sbbTimeRangePicker.accessibilityMinuteFormatter.format(numberPicker.getValue());
                String announcement = context.getString(wasSelectedText, args);
                Context pickerContext = numberPicker.getContext();
                if (AccessibilityUtils.isAccessibilityEnabled(pickerContext)) {
                    AccessibilityManager manager = AccessibilityUtils.getAccessibilityManager(pickerContext);
                    numberPicker.post(new AccessibilityAnnouncer(true, manager, numberPicker, pickerContext, announcement));
                }
                valueHandler.invoke(numberPicker.getValue() * SbbTimeRangePicker.MINUTE_STEP);
                numberPicker.performHapticFeedback(27);
                break;
            }
            default: {
                NumberPicker numberPicker = (NumberPicker) first;
                Object[] args = new Object[1];
                SbbTimeRangePicker sbbTimeRangePicker = (SbbTimeRangePicker) second;
                ValueHandler valueHandler = (ValueHandler) third;
                String[] minuteOptions = SbbTimeRangePicker.MINUTE_OPTIONS;
                Context context = numberPicker.getContext();
                int wasSelectedText = Strings.accessibility_was_selected;
                args[0] = sbbTimeRangePicker.durationFormatter.format(i);
                String announcement = context.getString(wasSelectedText, args);
                Context pickerContext = numberPicker.getContext();
                if (AccessibilityUtils.isAccessibilityEnabled(pickerContext)) {
                    AccessibilityManager manager = AccessibilityUtils.getAccessibilityManager(pickerContext);
                    numberPicker.post(new AccessibilityAnnouncer(true, manager, numberPicker, pickerContext, announcement));
                }
                valueHandler.invoke(sbbTimeRangePicker.durationAt(i));
                numberPicker.performHapticFeedback(27);
                break;
            }
        }
    }

    @Override
    public void onCheckedChipsChanged(ChipGroup group, ArrayList ids) {
        ExploreTimeChipHeaderView header = (ExploreTimeChipHeaderView) first;
        ChipHeaderBinding states = (ChipHeaderBinding) second;
        TimeSelectionCallback timeCallback = (TimeSelectionCallback) third;
        int stability = ExploreTimeChipHeaderView.STABILITY;

        if (ids.isEmpty()) {
            Number number = header.cachedIndex;
            if (number != null) {
                group.check(number.intValue());
            }
            return;
        }
        header.cachedIndex = (Integer) CollectionsKt.firstOrNull(ids);
        int radiusPx = header.spacingPx;
        int selectedIndex = -1;
        int i = 0;
        for (int i2 = 0; i2 < group.getChildCount(); i2++) {
            View children = group.getChildAt(i2);
            if (children == null) {
                Logger4.reportMissingChild();
                return;
            }
            if (i >= 0) {
                int id = children.getId();
                Integer num = (Integer) CollectionsKt.firstOrNull(ids);
                if (num != null && id == num) {
                    selectedIndex = i;
                    break;
                }
                i++;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }


        List chips;
        if (group.getChildCount() > 0) {
            View firstChip = group.getChildAt(0);
            if (firstChip == null) {
                Logger4.reportMissingChild();
                return;
            }
            if (1 < group.getChildCount()) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(firstChip);
                for (int i3 = 1; i3 < group.getChildCount(); i3++) {
                    View view = group.getChildAt(i3);
                    if (view == null) {
                        Logger4.reportMissingChild();
                        return;
                    }
                    arrayList.add(view);
                }
                chips = arrayList;
            } else {
                chips = CollectionsKt.listOf(firstChip);
            }
        } else {
            chips = kotlin.collections.CollectionsKt.emptyList();
        }
        int checkedIndex = selectedIndex;
        View checkedChip = (View) chips.get(checkedIndex);
        LocalTime localTime = (LocalTime) header.timeSlots.get(checkedIndex);
        HorizontalScrollView chipScroller = states.scrollView;
        int visibleStart = chipScroller.getScrollX();
        int visibleEnd = chipScroller.getWidth() + visibleStart;
        int chipStart = checkedChip.getLeft() - radiusPx;
        int chipEnd = checkedChip.getRight() + radiusPx;
        if (chipStart < chipScroller.getScrollX()) {
            chipScroller.smoothScrollTo(chipStart, 0);
        } else if (chipEnd > visibleEnd) {
            chipScroller.smoothScrollTo(chipEnd - chipScroller.getWidth(), 0);
        }
        boolean skip = header.selectionPending;
        if (skip) {
            header.selectionPending = false;
            return;
        }
        localTime.getClass();
        timeCallback.onTimeSelected(localTime);
    }

    @Override
    public void onFailure(CompletableEmitter emitter) {
        NudgeRepository3.emitCapture((CaptureRecord) first, (String) second, (String) third, emitter);
    }

    @Override
    public void dispatch(ValueEmitter emitter) {
        switch (tag) {
            case 16:
                NudgeRepository3.emitCapturePosition((CaptureRecord) first, (String) second, (GeoPosition) third, emitter);
                break;
            default:
                NudgeRepository3.emitPositionError((com.cyletec.internal.ContentItem) first, (Throwable) second, (GeoPosition) third, emitter);
                break;
        }
    }
}

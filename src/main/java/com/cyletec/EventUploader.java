/*
 * Uploads locally stored analytics events over HTTPS in a single run. It first prunes the events
 * table by age and by count, then, when the network is not offline, reads every unsent row oldest
 * first, sends them in batches of 50 as JSON POST requests, and marks each batch sent once its
 * request completes without throwing. Finally, when consent mode is NEVER, it clears older rows.
 * The database helper comes from the shared storage holder, and the client config, consent mode
 * and identity come from the injected objects.
 */
package com.cyletec;

import android.database.Cursor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import io.piano.android.analytics.model.EventsRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import kotlin.Unit;
import okio.Buffer;
import kotlin.collections.CollectionsKt;

public final class EventUploader implements Runnable {
    public static final kotlin.Lazy mediaType = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ValueFactory(12));

    public final RequestConfig requestConfig;

    public final CancelSignalHolder storage;

    public final NetworkMonitor networkMonitor;

    public final AppServiceHub identityProvider;

    public final OkHttpClient httpClient;

    public final JsonAdapter eventSender;

    public EventUploader(RequestConfig requestConfig, CancelSignalHolder storage, NetworkMonitor networkMonitor, AppServiceHub identityProvider, OkHttpClient httpClient, JsonAdapter eventSender, DelayFactory2 tokenCache) {
        this.requestConfig = requestConfig;
        this.storage = storage;
        this.networkMonitor = networkMonitor;
        this.identityProvider = identityProvider;
        this.httpClient = httpClient;
        this.eventSender = eventSender;
    }

    @Override
    public final void run() {
        ClientConfig config = (ClientConfig) requestConfig.clientConfig;
        EventDatabaseHelper eventDbService = (EventDatabaseHelper) storage.value;
        // Rows stamped more than seven days before now are removed whether sent or not.
        long weekAgoMillis = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7L);
        eventDbService.getWritableDatabase().delete("events", "time < ?", new String[]{String.valueOf(weekAgoMillis)});
        EventDatabaseHelper eventDbService2 = (EventDatabaseHelper) storage.value;
        // Keep at most 2000 unsent events
        eventDbService2.getWritableDatabase().delete("events", "isSent = 0 AND _id <= (SELECT _id FROM events WHERE isSent = 0 ORDER by _id DESC LIMIT 1 OFFSET ?)", new String[]{String.valueOf(2000)});
        // When offline nothing is read or sent, but the pruning above and the consent cleanup
        // below still run.
        if (networkMonitor.getConnectionState() == ConnectionState.OFFLINE) {
            LogTreeRegistry.rootTree.getClass();
            CompositeObserver.broadcastCopy(new Object[0]);
        } else {
            Cursor cursor = eventDbService2.getReadableDatabase().query("events", EventRecord.columnNames, "isSent = 0", null, null, null, "time ASC", null);
            List list;
            try {
                MappedSequence records = SequenceUtils.map(SequenceUtils.map(SequenceUtils.fromGenerator(new SwitchingTask(cursor, 23)),
                        new FunctionReference(1, EventDatabaseHelper.rowMapper, EventRowMapper.class, "cursorRowToContentValues",
                        "cursorRowToContentValues(Landroid/database/Cursor;)Landroid/content/ContentValues;", 0, 1)),
                        new DispatchFunction4(eventDbService2, 20));
                TransitPresentationMapper filter = new TransitPresentationMapper(0);
                // The list is built in full here because the sequence reads lazily from the
                // cursor, which is closed right after.
                list = SequenceUtils.toList(new FilteredSequence(records, true, filter));
            } catch (Throwable e) {
                CloseableUtils.closeFinally(cursor, e);
                throw e;
            }
            CloseableUtils.closeFinally(cursor, null);
            // Upload in batches of 50 events
            Iterator iterator = CollectionsKt.chunked(list, 50).iterator();
            while (iterator.hasNext()) {
                Object result;
                List events = (List) iterator.next();
                events.getClass();
                try {
                    // The URL is rebuilt for every batch, so the consent-state value sent as
                    // idclient is read again for each request.
                    HttpUrl url = new HttpUrl.Builder().scheme("https").host(config.getHost()).addEncodedPathSegment(config.getPath()).addQueryParameter("s", String.valueOf(config.getSiteId())).addQueryParameter("idclient", identityProvider.getConsentState()).build();
                    Buffer sink = new Buffer();
                    JsonAdapter jsonAdapter = eventSender;
                    JsonWriter writer = JsonWriter.of(sink);
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(events, 10));
                    for (EventRecord record : (Iterable<EventRecord>) events) {
                        arrayList.add(record.data);
                    }
                    jsonAdapter.toJson(writer, new EventsRequest(arrayList));
                    RequestBody body = RequestBody.Companion.create(sink.readByteArray(sink.size()), (MediaType) mediaType.getValue());
                    Request request = new Request.Builder().headers(Headers.Companion.of(DefaultHeaders.map)).url(url).post(body).build();
                    // Only a thrown exception counts as failure; the response is closed without
                    // reading its status or body.
                    httpClient.newCall(request).execute().close();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    result = new FailureResult(e);
                }
                if (ResultWrapper.exceptionOrNull(result) != null) {
                    LogTreeRegistry.rootTree.getClass();
                    CompositeObserver.broadcastNoArgs();
                }
                // A failed batch stays unsent and is picked up again on the next run, unless
                // pruning removes it first.
                if (!(result instanceof FailureResult)) {
                    for (EventRecord record : (Iterable<EventRecord>) events) {
                        record.isSent = true;
                        eventDbService2.save(record);
                    }
                }
            }
        }
        if ((ConsentMode) requestConfig.consentMode == ConsentMode.NEVER) {
            // Subtracting zero days makes the cutoff now, so every row recorded before this moment
            // is deleted, sent or unsent.
            long nowMillis = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(0L);
            eventDbService2.getWritableDatabase().delete("events", "time < ?", new String[]{String.valueOf(nowMillis)});
        }
    }
}

/*
 * Turns a Room database into reactive streams: one lists the user tables from sqlite_master, and
 * observeTables emits whenever named tables are invalidated. For watched tables, a
 * TableChangeObserver is added to the invalidation tracker and an initial LOCK is emitted. A
 * DisposableAction holding the tracker and observer becomes the emitter's disposable. The static
 * one-letter methods forward to private members.
 */
package com.cyletec;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import android.database.Cursor;

import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class TableChangeSource implements ConfigProvider {
    private final RoomDatabase database;

    public TableChangeSource(RoomDatabase appDatabase) {
        this.database = appDatabase;
    }

    /**
     * Ignores its argument and returns the current time, so any item can be turned into a
     * timestamp.
     */
    private static Instant nowInstant(Object obj) {
        return Instant.now();
    }

    private void queryTableNames(Emitter emitter2) {
        // Excludes the SQLite and Room metadata tables; ORDER BY 1 sorts by the first column, the
        // name, ascending.
        Cursor query = this.database.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence') ORDER BY 1", null);
        FlowableEmitter emitter3;
        try {
            DisposableAction closeAction = new DisposableAction(new UriConsumer(query, 13), 0);
            emitter3 = (FlowableEmitter) emitter2;
            emitter3.setDisposable(closeAction);
            int columnIndexOrThrow = query.getColumnIndexOrThrow("name");
            // Stops early once the cursor is closed or the downstream has disposed, so a cancelled
            // subscriber gets no further names.
            while (!query.isClosed() && query.moveToNext()) {
                if (emitter3.disposable.isDisposed()) {
                    break;
                }
                emitter3.onNext(query.getString(columnIndexOrThrow));
            }
        } catch (Throwable th) {
            // On failure the cursor is closed before rethrowing, and any close error is attached
            // as suppressed so the first error is kept.
            if (query != null) {
                try {
                    query.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        // On normal exit the cursor is closed before onComplete is signalled.
        query.close();
        emitter3.onComplete();
    }

    public static void a(TableChangeSource tableChangeSource, FlowableEmitter emitter3) {
        tableChangeSource.queryTableNames(emitter3);
    }

    public static Instant b(Object obj) {
        return nowInstant(obj);
    }

    private ReactiveSource createTablesObservable(List<String> list) {
        return observeTables((String[]) list.toArray(new String[0]));
    }

    private void observeInvalidations(String[] strArr, Emitter emitter2) {
        Arrays.toString(strArr);
        InvalidationTracker invalidationTracker = this.database.getInvalidationTracker();
        TableChangeObserver tableChangeObserver = new TableChangeObserver(this, strArr, emitter2);
        // The LOCK emitted after registering gives a subscriber a value at once instead of waiting
        // for the first change.
        invalidationTracker.addObserver(tableChangeObserver);
        ((FlowableEmitter) emitter2).setDisposable(new DisposableAction(new DeferredAction3(this, strArr, invalidationTracker, tableChangeObserver, 4), 0));
        ((FlowableEmitter) emitter2).onNext(BaseState.LOCK);
    }

    public static void c(TableChangeSource tableChangeSource, String[] strArr, FlowableEmitter emitter3) {
        tableChangeSource.observeInvalidations(strArr, emitter3);
    }

    public static void d(TableChangeSource tableChangeSource, String[] strArr, InvalidationTracker invalidationTracker, InvalidationTracker.Observer invalidationObserver) {
        tableChangeSource.registerObserver(strArr, invalidationTracker, invalidationObserver);
    }

    /**
     * This only removes the observer, and only while the database is open; on a closed database it
     * does nothing.
     */
    private void registerObserver(String[] strArr, InvalidationTracker invalidationTracker, InvalidationTracker.Observer invalidationObserver) {
        if (!this.database.isOpen()) {
            Arrays.toString(strArr);
            return;
        }
        Arrays.toString(strArr);
        invalidationTracker.removeObserver(invalidationObserver);
    }

    public static boolean e(String[] strArr, Throwable th) {
        return isErrorHandled(strArr, th);
    }

    public static ReactiveSource g(TableChangeSource tableChangeSource, List list) {
        return tableChangeSource.createTablesObservable(list);
    }

    /**
     * Reports every error as handled, whatever the tables or throwable.
     */
    private static boolean isErrorHandled(String[] strArr, Throwable th) {
        Arrays.toString(strArr);
        return true;
    }

    @Override // com.cyletec.ConfigProvider
    public Flowable<Instant> observeAll() {
        // BUFFER keeps every table name queued when the subscriber is slower than the query.
        CreatedSource createdSource = Flowable.create(new ListMapperAdapter(this), BackpressureStrategy.BUFFER);
        SafeFlowable safeFlowable = new SafeFlowable(createdSource);
        ListMapperAdapter listMapperAdapter = new ListMapperAdapter(this);
        return new CompositeSource(6, safeFlowable, listMapperAdapter);
    }

    @Override // com.cyletec.ConfigProvider
    public Flowable<Instant> observeTables(String... strArr) {
        Flowable<Object> trigger = createTableTrigger(strArr);
        StringArrayMapper stringArrayMapper = new StringArrayMapper(strArr);
        Flowable mapped = new MapOperator(trigger, stringArrayMapper, 1);
        Scheduler scheduler2 = Schedulers.io();
        // Subscription and delivery both run on the io scheduler, so the trigger's setup and
        // downstream work leave the caller's thread.
        ScheduledSource scheduled = mapped.subscribeOn(scheduler2).observeOn(scheduler2);
        return new TransformOperator(scheduled, new Int16Holder(19), 0);
    }

    private Flowable<Object> createTableTrigger(String... strArr) {
        // LATEST keeps only the newest signal when the consumer lags, so a burst of invalidations
        // collapses into one pending emission.
        return Flowable.create(new CallbackAdapter2(20, this, strArr), BackpressureStrategy.LATEST);
    }
}

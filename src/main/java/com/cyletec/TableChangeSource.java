package com.cyletec;

import android.database.Cursor;

import java.time.Instant;
import java.util.Arrays;
import java.util.List;

public class TableChangeSource implements ConfigProvider {
    private final AppDatabase database;

    public TableChangeSource(AppDatabase appDatabase) {
        this.database = appDatabase;
    }

    /**
     * The argument is ignored; the result is always the current time when this runs.
     */
    private static Instant nowInstant(Object obj) {
        return Instant.now();
    }

    /**
     * Emits every user table name in name order, leaving out the Android and Room bookkeeping
     * tables and sqlite_sequence, then completes.
     */
    private void queryTableNames(Emitter2 emitter2) {
        Cursor query = this.database.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence') ORDER BY 1", null);
        Emitter3 emitter3;
        try {
            // Disposing the emitter closes the cursor, so the loop must not depend on the cursor
            // staying open.
            DisposableAction closeAction = new DisposableAction(new UriConsumer(query, 13), 0);
            emitter3 = (Emitter3) emitter2;
            emitter3.setDisposable(closeAction);
            int columnIndexOrThrow = query.getColumnIndexOrThrow("name");
            // The isClosed check stops the loop cleanly if disposal closed the cursor between
            // rows.
            while (!query.isClosed() && query.moveToNext()) {
                if (emitter3.disposable.isDisposed()) {
                    break;
                }
                emitter3.onNext(query.getString(columnIndexOrThrow));
            }
        } catch (Throwable th) {
            // On failure the cursor is still closed; a close error is attached to the original
            // error, which is rethrown.
            if (query != null) {
                try {
                    query.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        query.close();
        emitter3.onComplete();
    }

    public static void a(TableChangeSource tableChangeSource, Emitter3 emitter3) {
        tableChangeSource.queryTableNames(emitter3);
    }

    public static Instant b(Object obj) {
        return nowInstant(obj);
    }

    private ReactiveSource createTablesObservable(List<String> list) {
        return observeTables((String[]) list.toArray(new String[0]));
    }

    /**
     * Registers the observer, sets a disposable for the tracker cleanup, then emits one LOCK at
     * once so subscribers get a first signal without waiting for a change.
     */
    private void observeInvalidations(String[] strArr, Emitter2 emitter2) {
        Arrays.toString(strArr);
        fi4 invalidationTracker = this.database.getInvalidationTracker();
        TableChangeObserver tableChangeObserver = new TableChangeObserver(this, strArr, emitter2);
        invalidationTracker.a(tableChangeObserver);
        ((Emitter3) emitter2).setDisposable(new DisposableAction(new DeferredAction3(this, strArr, invalidationTracker, tableChangeObserver, 4), 0));
        ((Emitter3) emitter2).onNext(BaseState.LOCK);
    }

    public static void c(TableChangeSource tableChangeSource, String[] strArr, Emitter3 emitter3) {
        tableChangeSource.observeInvalidations(strArr, emitter3);
    }

    public static void d(TableChangeSource tableChangeSource, String[] strArr, fi4 invalidationTracker, InvalidationObserver invalidationObserver) {
        tableChangeSource.registerObserver(strArr, invalidationTracker, invalidationObserver);
    }

    /**
     * If the database is no longer open, the tracker call is skipped entirely.
     */
    private void registerObserver(String[] strArr, fi4 invalidationTracker, InvalidationObserver invalidationObserver) {
        if (!this.database.isOpen()) {
            Arrays.toString(strArr);
            return;
        }
        Arrays.toString(strArr);
        invalidationTracker.c(invalidationObserver);
    }

    public static boolean e(String[] strArr, Throwable th) {
        return isErrorHandled(strArr, th);
    }

    public static ReactiveSource g(TableChangeSource tableChangeSource, List list) {
        return tableChangeSource.createTablesObservable(list);
    }

    /**
     * Every error is treated as handled, for any table set.
     */
    private static boolean isErrorHandled(String[] strArr, Throwable th) {
        Arrays.toString(strArr);
        return true;
    }

    @Override // com.cyletec.ConfigProvider
    public oc3<Instant> observeAll() {
        CreatedSource createdSource = oc3.k(new ListMapperAdapter(this), OverflowStrategy.BUFFER);
        SafeFlowable safeFlowable = new SafeFlowable(createdSource);
        ListMapperAdapter listMapperAdapter = new ListMapperAdapter(this);
        return new CompositeSource(6, safeFlowable, listMapperAdapter);
    }

    @Override // com.cyletec.ConfigProvider
    public oc3<Instant> observeTables(String... strArr) {
        oc3<Object> trigger = createTableTrigger(strArr);
        StringArrayMapper stringArrayMapper = new StringArrayMapper(strArr);
        oc3 mapped = new MapOperator(trigger, stringArrayMapper, 1);
        Scheduler2 scheduler2 = Schedulers2.scheduler;
        ScheduledSource scheduled = mapped.J(scheduler2).z(scheduler2);
        return new TransformOperator(scheduled, new Int16Holder(19), 0);
    }

    private oc3<Object> createTableTrigger(String... strArr) {
        // LATEST collapses bursts of invalidations into the most recent one; since each signal
        // only means "something changed", dropping earlier ones loses nothing.
        return oc3.k(new CallbackAdapter2(20, this, strArr), OverflowStrategy.LATEST);
    }
}

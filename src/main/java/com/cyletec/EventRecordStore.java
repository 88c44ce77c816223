/*
 * A database helper that turns cursor rows into ColorValueEntry objects and saves new entries
 * asynchronously. Saving numbers each entry from a lazily created AtomicLong and launches an
 * EntryInsertWork coroutine on the IO dispatcher of a shared application scope. It also exposes an
 * event channel with a flow wrapper, a mutex returned by getWriteLock, and the last value, which
 * saveEvent can compare against to skip repeats.
 */
package com.cyletec;
import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;
import android.database.Cursor;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class EventRecordStore extends AbstractDbHelper {
    public static final int DEFAULT_VERSION = 0;
    public final MessageChannel eventChannel;
    public final FlowHolder eventFlow;
    public String currentValue;
    public final SynchronizedLazy sequence;
    public final Mutex2 scope;

    public EventRecordStore(Context context, String str) {
        super(context, str);
        Objects.requireNonNull(context);
        Objects.requireNonNull(str);
        // The channel is created with BufferOverflow.SUSPEND, so senders suspend rather than drop
        // events when it is full.
        MessageChannel c = ChannelFactory.create(64, 1, BufferOverflow.SUSPEND);
        this.eventChannel = c;
        this.eventFlow = new FlowHolder(c);
        // Starts as the empty string until setLastValue changes it; saveEvent compares entry
        // values against it.
        this.currentValue = "";
        this.scope = DrawableLoader.createMutex();
        // The counter is created on first use, so all calls to saveEvent share one AtomicLong.
        this.sequence = new SynchronizedLazy(new DependencyProvider(this, 13));
    }

    public final Mutex2 getWriteLock() {
        return this.scope;
    }

    public final String getLastValue() {
        return this.currentValue;
    }

    public final void setLastValue(String value) {
        this.currentValue = value;
    }

    public final MessageChannel getEntryEvents() {
        return this.eventChannel;
    }

    /**
     * Reads one row by column name; getColumnIndexOrThrow throws when a column is missing, and a
     * null value throws NullPointerException. A null tags column gives null tags; otherwise tags
     * are split on comma-space, so "a, b" becomes [a, b].
     */
    public static ColorValueEntry fromCursor(Cursor cursor) {
        Objects.requireNonNull(cursor);
        long j = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
        String string = cursor.getString(cursor.getColumnIndexOrThrow("value"));
        int i = cursor.getInt(cursor.getColumnIndexOrThrow("colorLight"));
        int i2 = cursor.getInt(cursor.getColumnIndexOrThrow("colorDark"));
        int tagsIndex = cursor.getColumnIndexOrThrow("tags");
        String string2 = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
        return new ColorValueEntry(Objects.requireNonNull(string), i, i2, string2 != null ? StringsKt.split(string2, new String[]{", "}, false, 0) : null, Long.valueOf(j));
    }

    public final void saveEvent(ColorValueEntry entry, boolean z) {
        Objects.requireNonNull(entry);
        // With z true, an entry whose value equals the last value is dropped; with z false every
        // entry is saved.
        if (!z || !Intrinsics.areEqual(entry.value, this.currentValue)) {
            // Each saved entry takes the next number before its insert is launched, so numbers
            // follow call order even if inserts finish out of order.
            long andIncrement = ((AtomicLong) this.sequence.getValue()).incrementAndGet();
            kotlinx.coroutines.CoroutineScope coroutineContextHolder = AppScopes.scope;
            CoroutineDispatcher coroutineContextKey = Dispatchers.getIO();
            // saveEvent returns before the insert runs; the write happens on the IO dispatcher
            // within the shared scope.
            BuildersKt.launch(coroutineContextHolder, Dispatchers.getIO(), CoroutineStart.DEFAULT, new EntryInsertWork(entry, andIncrement, this, null));
        }
    }

}

/*
 * Read-only snapshot that passes reads to its observer and rejects every write. It starts with one
 * reference; addRef and release count up and down, and the snapshot closes when the count reaches
 * zero. dispose drops that first reference once and frees the snapshot's index under the shared
 * lock.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;

public final class ReadOnlySnapshotState extends AbstractSnapshot {
    public final Function1 readObserver;
    public int refCount;

    public ReadOnlySnapshotState(long id, LongBitSet invalid, Function1 readObserver) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.refCount = 1;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final void onObjectsInitialized() {
    }

    @Override
    public final void assign(StateHolder6 state) {
        SnapshotHandler handler = TaskRegistry2.handler;
        // Every assignment throws here, whatever the state object is.
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final void addRef() {
        this.refCount++;
    }

    @Override
    public final void release() {
        int i = this.refCount - 1;
        this.refCount = i;
        if (i == 0) {
            closeSnapshot();
        }
    }

    @Override
    public final void dispose() {
        if (this.isDisposed) {
            return;
        }
        release();
        // Set after release, so a second dispose returns early and cannot release twice.
        this.isDisposed = true;
        synchronized (TaskRegistry2.lock) {
            releaseIndex();
        }
    }

    @Override
    public final AbstractSnapshot create(Function1 observer) {
        TaskRegistry2.validateOpen(this);
        // The nested snapshot keeps this id, reads through an observer merged from the new one and
        // the current one, and keeps this snapshot as its parent.
        return new NestedReadOnlySnapshot(this.id, this.parent, TaskRegistry2.mergeObservers(observer, this.readObserver, true), this);
    }
}

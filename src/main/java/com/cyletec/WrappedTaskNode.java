/*
 * Snapshot that adds its own read and write observers on top of a parent, or of the global
 * snapshot when the parent is null. It forwards id, invalid set, modification records, write count
 * and apply to that delegate. Nested snapshots taken from it carry the merged observers. With
 * mergeParentObservers false, the merged read observer goes on a wrapper instead of to the
 * delegate. Setters for the id and for the invalid and modified sets, and the nesting
 * notifications, are rejected through Errors.unsupported.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;

public final class WrappedTaskNode extends StateSnapshot {
    public final StateSnapshot parent;
    public final boolean mergeParentObservers;
    /**
     * When true, dispose also disposes the parent; takeNestedMutable sets it for the nested
     * snapshot it wraps.
     */
    public final boolean ownsParent;
    public Function1 readObserver;
    public Function1 writeObserver;
    public final long threadId;

    public WrappedTaskNode(StateSnapshot parent, Function1 readObserver, Function1 writeObserver, boolean mergeParentObservers, boolean ownsParent) {
        // Id 0 and an empty invalid set are passed up, but getId and getInvalid answer from the
        // delegate, so these stored values are never reported.
        super(0L, IdSet.EMPTY,
                SnapshotRegistry.mergeReadObservers(readObserver, parentReadObserver(parent), mergeParentObservers),
                SnapshotRegistry.mergeWriteObservers(writeObserver, parentWriteObserver(parent)));
        this.parent = parent;
        this.mergeParentObservers = mergeParentObservers;
        this.ownsParent = ownsParent;
        // Copies the merged observers that the super constructor stored, so the getters return
        // them rather than the delegate's.
        this.readObserver = baseReadObserver;
        this.writeObserver = baseWriteObserver;
        this.threadId = ThreadIds.current();
    }

    // Read observer of the parent, or of the global snapshot when there is none.
    private static Function1 parentReadObserver(StateSnapshot parent) {
        Function1 observer;
        if (parent == null || (observer = parent.getReadObserver()) == null) {
            observer = SnapshotRegistry.global.baseReadObserver;
        }
        return observer;
    }

    // Write observer of the parent, or of the global snapshot when there is none.
    private static Function1 parentWriteObserver(StateSnapshot parent) {
        Function1 observer;
        if (parent == null || (observer = parent.getWriteObserver()) == null) {
            observer = SnapshotRegistry.global.baseWriteObserver;
        }
        return observer;
    }

    @Override
    public final void setModified(StateSet modified) {
        Errors.unsupported();
        throw null;
    }

    @Override
    public final StateSnapshot takeNestedMutable(Function1 readObserver, Function1 writeObserver) {
        Function1 mergedRead = SnapshotRegistry.mergeReadObservers(readObserver, this.readObserver, true);
        Function1 mergedWrite = SnapshotRegistry.mergeWriteObservers(writeObserver, this.writeObserver);
        // Without parent merging, the delegate gets only the write observer and the result is
        // wrapped with the merged read observer; the wrapper owns it, so disposing the wrapper
        // disposes it.
        if (!this.mergeParentObservers) {
            StateSnapshot nested = delegate().takeNestedMutable(null, mergedWrite);
            return new WrappedTaskNode(nested, mergedRead, mergedWrite, false, true);
        }
        // With parent merging, both merged observers go straight to the delegate and no wrapper is
        // added.
        return delegate().takeNestedMutable(mergedRead, mergedWrite);
    }

    public final StateSnapshot delegate() {
        StateSnapshot parent = this.parent;
        return parent == null ? SnapshotRegistry.global : parent;
    }

    @Override
    public final void dispose() {
        // A wrapper built with ownsParent false leaves its parent undisposed.
        this.disposed = true;
        if (this.ownsParent) {
            StateSnapshot parent = this.parent;
            if (parent != null) {
                parent.dispose();
            }
        }
    }

    @Override
    public final IdSet getInvalid() {
        return delegate().getInvalid();
    }

    @Override
    public final Function1 currentReadObserver() {
        // Both currentReadObserver and getReadObserver return the merged observer held here, not
        // the delegate's.
        return this.readObserver;
    }

    @Override
    public final boolean isReadOnly() {
        return delegate().isReadOnly();
    }

    @Override
    public final long getId() {
        return delegate().getId();
    }

    @Override
    public final int getWriteCount() {
        return delegate().getWriteCount();
    }

    @Override
    public final Function1 getWriteObserver() {
        return this.writeObserver;
    }

    @Override
    public final void nestedActivated() {
        Errors.unsupported();
        throw null;
    }

    @Override
    public final void nestedDeactivated() {
        Errors.unsupported();
        throw null;
    }

    @Override
    public final void notifyObjectsInitialized() {
        delegate().notifyObjectsInitialized();
    }

    @Override
    public final void recordModified(StateObject state) {
        delegate().recordModified(state);
    }

    @Override
    public final void setInvalid(IdSet invalid) {
        Errors.unsupported();
        throw null;
    }

    @Override
    public final void setId(long id) {
        Errors.unsupported();
        throw null;
    }

    @Override
    public final void setWriteCount(int count) {
        // Unlike the other setters, the write count is forwarded, so writes counted through the
        // wrapper land on the delegate.
        delegate().setWriteCount(count);
    }

    @Override
    public final NestedSnapshot takeNested(Function1 readObserver) {
        Function1 mergedRead = SnapshotRegistry.mergeReadObservers(readObserver, this.readObserver, true);
        if (!this.mergeParentObservers) {
            // Read-only nesting is split the same way as in takeNestedMutable: the delegate's
            // nested snapshot gets no read observer, and createTransparentSnapshot attaches the
            // merged one.
            return SnapshotRegistry.createTransparentSnapshot(delegate().takeNested(null), mergedRead, true);
        }
        return delegate().takeNested(mergedRead);
    }

    @Override
    public final ApplyResult apply() {
        return delegate().apply();
    }

    @Override
    public final StateSet getModified() {
        return delegate().getModified();
    }

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }
}

/*
 * Base snapshot that, when its id is nonzero, pins the lowest id of its parent bit set in
 * SnapshotRegistry and keeps the returned slot in index, where -1 means nothing is pinned. dispose
 * clears the id from the registry's open ids and then drops the pin, both under
 * SnapshotRegistry.lock. makeCurrent swaps this snapshot into the registry's current-snapshot
 * holder and hands back whatever it held before.
 */
package com.cyletec;

public abstract class AbstractSnapshot {
    public boolean isDirty;
    public LongBitSet parent;
    public long id;
    public int index;

    public AbstractSnapshot(long id, LongBitSet invalid) {
        this.parent = invalid;
        this.id = id;
        // Slot returned by pinnedIds.add; a snapshot with id 0 takes no pin and keeps -1.
        int pinIndex;
        if (id != 0L) {
            LongBitSet bits = this.getParent();
            long base = bits.base;
            long[] extraWords = bits.extraWords;
            // Lowest id set in the parent bit set, or this snapshot's id if none is set.
            long lowestId;
            if (extraWords != null) {
                lowestId = extraWords[0];
            } else {
                long lowWord = bits.lowWord;
                // Example: base 128 with lowWord 0b1000 gives 128 + 3 = 131; with lowWord 0 and
                // highWord 1 it gives 128 + 64 + 0 = 192.
                if (lowWord != 0L) {
                    lowestId = base + Long.numberOfTrailingZeros(lowWord);
                } else {
                    long highWord = bits.highWord;
                    if (highWord != 0L) {
                        lowestId = base + 64 + Long.numberOfTrailingZeros(highWord);
                    } else {
                        lowestId = id;
                    }
                }
            }

            // The pin is added under the same registry lock that dispose holds, so pinning and
            // clearing ids never run at the same time.
            synchronized (SnapshotRegistry.lock) {
                pinIndex = SnapshotRegistry.pinnedIds.add(lowestId);
            }
        } else {
            pinIndex = -1;
        }

        this.index = pinIndex;
    }

    public static void unregister(AbstractSnapshot snapshot) {
        SnapshotRegistry.currentSnapshot.setValue(snapshot);
    }

    /**
     * The id leaves openIds before the pin is released, and both steps happen inside one locked
     * block.
     */
    public final void dispose() {
        synchronized (SnapshotRegistry.lock) {
            this.addInvalid();
            this.release();
        }
    }

    /**
     * openIds is reassigned to the set that clear returns, so the registry ends without this
     * snapshot's id.
     */
    public void addInvalid() {
        SnapshotRegistry.openIds = SnapshotRegistry.openIds.clear(this.getId());
    }

    public abstract void enter();

    public abstract void leave();

    public abstract AbstractSnapshot takeNested(BooleanCallback readObserver);

    public abstract void validate();

    public int getWriteCount() {
        return 0;
    }

    public abstract BooleanCallback getInvalid();

    public LongBitSet getParent() {
        return this.parent;
    }

    public void setParent(LongBitSet parentSet) {
        this.parent = parentSet;
    }

    public abstract BooleanCallback getModified();

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The default rejects any update; only a subclass that overrides it can store a count, while
     * getWriteCount here reports 0.
     */
    public void setWriteCount(int count) {
        throw new IllegalStateException("Updating write count is not supported for this snapshot");
    }

    /**
     * index is reset to -1 after the release, so a second call, such as release after dispose,
     * does nothing.
     */
    public final void releaseIndex() {
        int pinIndex = this.index;
        if (pinIndex >= 0) {
            SnapshotRegistry.releasePin(pinIndex);
            this.index = -1;
        }
    }

    public void release() {
        this.releaseIndex();
    }

    /**
     * Returns whatever the holder had before this call, so the caller can put it back later.
     */
    public final AbstractSnapshot makeCurrent() {
        SnapshotThreadLocal current = SnapshotRegistry.currentSnapshot;
        AbstractSnapshot previous = (AbstractSnapshot) current.get();
        current.setValue(this);
        return previous;
    }

    public abstract boolean isValid();

    public abstract void apply();

    public abstract void recordWrite(TrackedState stateHolder);
}

/*
 * Wraps a source LayoutDelegate and forwards its size, counts and measurer unchanged. update()
 * writes a count into a shared SubcomposeLayoutState, runs a second delegate's update, and then
 * asks the state to compose. Mode 0 sets slotCount and evicts cached entries whose key falls
 * outside the new slot range. Any non-zero mode sets currentIndex instead and composes only when
 * no composition is pending. The owner state is changed in place, so these steps rely on running
 * in the order written.
 */
package com.cyletec;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class DelegatingLayout implements LayoutDelegate {
    public final int mode;
    public final SubcomposeLayoutState owner;
    public final int count;
    public final LayoutDelegate delegate;
    public final LayoutDelegate source;

    public DelegatingLayout(LayoutDelegate layoutDelegate, SubcomposeLayoutState subcomposeLayoutState, int i, LayoutDelegate layoutDelegate2, int i2) {
        this.mode = i2;
        this.owner = subcomposeLayoutState;
        this.count = i;
        this.delegate = layoutDelegate2;
        this.source = layoutDelegate;
    }

    @Override
    public final int getHeight() {
        // Both branches read the source, so the result does not depend on mode; the same holds for
        // getCounts, getMeasurer and getWidth.
        switch (this.mode) {
            case 0:
                return this.source.getHeight();
            default:
                return this.source.getHeight();
        }
    }

    @Override
    public final Map getCounts() {
        switch (this.mode) {
            case 0:
                return this.source.getCounts();
            default:
                return this.source.getCounts();
        }
    }

    @Override
    public final void update() {
        int i = this.mode;
        LayoutDelegate layoutDelegate = this.delegate;
        SubcomposeLayoutState subcomposeLayoutState = this.owner;
        int i2 = this.count;
        switch (i) {
            case 0:
                // slotCount is written before the sweep below, which keeps only entries whose key
                // index lies in [0, slotCount). For example, with slotCount 3 a key at index 1
                // stays, while a key at index 5, or one absent from keyIndexMap (-1), is removed.
                subcomposeLayoutState.slotCount = i2;
                layoutDelegate.update();
                KeyIndexMap keyIndexMap = subcomposeLayoutState.keyIndexMap;
                CacheMap cacheMap = subcomposeLayoutState.cache;
                long[] metadata = cacheMap.metadata;
                // The metadata array holds one 64-bit word per group of eight slots, one byte per
                // slot, and lastGroup is the index of the final group scanned.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int groupIndex = 0;
                    while (true) {
                        long group = metadata[groupIndex];
                        // Skip groups in which every slot is empty or deleted
                        if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                            // The result is 8 for every group before the last and 7 for the last.
                            // When groupIndex equals lastGroup the difference is 0, ~0 is -1, and
                            // -1 >>> 31 is 1, giving 8 - 1 = 7.
                            int slotsInGroup = 8 - (~(groupIndex - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotsInGroup; slot++) {
                                // The low byte of group belongs to the current slot. A value below
                                // 128 (high bit clear) marks a slot whose key and value are read,
                                // and the shift at the end of the loop brings the next slot's byte
                                // down.
                                if ((group & 255) < 128) {
                                    int index = (groupIndex << 3) + slot;
                                    Object key = cacheMap.keys[index];
                                    ConnectionStateListener listener = (ConnectionStateListener) cacheMap.values[index];
                                    int keyIndex = keyIndexMap.indexOf(key);
                                    if (keyIndex < 0 || keyIndex >= subcomposeLayoutState.slotCount) {
                                        if (keyIndex >= 0) {
                                            Object[] items = keyIndexMap.items;
                                            Object removed = items[keyIndex];
                                            // The key's position in keyIndexMap is overwritten
                                            // with PlaceUtils.LOCK rather than removed, so the
                                            // items after it keep their indices.
                                            items[keyIndex] = PlaceUtils.LOCK;
                                        }
                                        // dispose() runs only when the retain policy returns false
                                        // for the key.
                                        if (!subcomposeLayoutState.retainPolicy.shouldRetain(key)) {
                                            listener.dispose();
                                        }
                                        cacheMap.removeAt(index);
                                    }
                                }
                                group >>= 8;
                            }
                            // Only the last group has fewer than 8 slots, so the scan stops after
                            // it.
                            if (slotsInGroup != 8) {
                                break;
                            }
                        }
                        if (groupIndex == lastGroup) {
                            break;
                        }
                        groupIndex++;
                    }
                }
                subcomposeLayoutState.compose(subcomposeLayoutState.currentIndex);
                return;
            default:
                // currentIndex is stored before the delegate's update and before the pending
                // check, so the compose call below always receives the new index.
                subcomposeLayoutState.currentIndex = i2;
                layoutDelegate.update();
                if (subcomposeLayoutState.ownerState.pendingComposition == null) {
                    subcomposeLayoutState.compose(subcomposeLayoutState.currentIndex);
                    return;
                }
                return;
        }
    }

    @Override
    public final Function1 getMeasurer() {
        switch (this.mode) {
            case 0:
                return this.source.getMeasurer();
            default:
                return this.source.getMeasurer();
        }
    }

    @Override
    public final int getWidth() {
        switch (this.mode) {
            case 0:
                return this.source.getWidth();
            default:
                return this.source.getWidth();
        }
    }
}

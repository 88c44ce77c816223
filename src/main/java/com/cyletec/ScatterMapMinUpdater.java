/*
 * Invoked with a ResultHolder3, it computes a pixel position for each entry of a NodeState, keeps
 * the smallest one in nodeState.minValue and stores each position in the holder's open-addressing
 * float map, keyed by the entry itself. A position is startX minus the entry handler's result for
 * startX and startY, passed through xuf.b with 0 and startY, then converted by density.Q. The
 * inline insert probes groups of eight control bytes for a matching hash. When no growth is left,
 * it first either rehashes in place or grows the table and then takes a slot.
 */
package com.cyletec;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ScatterMapMinUpdater implements Function1 {
    public final tz1 density;
    public final float startX;
    public final float startY;
    public final NodeState state;

    public ScatterMapMinUpdater(tz1 density, NodeState nodeState, float startX, float startY) {
        this.density = density;
        this.state = nodeState;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public final Object invoke(Object obj) {
        ResultHolder3 holder = (ResultHolder3) obj;
        holder.getClass();
        NodeState nodeState = this.state;
        WritableValue minValue = nodeState.minValue;
        // Reset to NaN on every call so the minimum is rebuilt from this call's entries only; with
        // no entries it stays NaN.
        Float nan = Float.NaN;
        ((LazyValue3) minValue).setValue(nan);
        entries:
        for (StateEntry stateEntry : (List<StateEntry>) nodeState.entries) {
            Function2 handler = stateEntry.handler;
            float startX = this.startX;
            ic2 start = new ic2(startX);
            float startY = this.startY;
            float offset = startX - xuf.b(((ic2) handler.invoke(start, new ic2(startY))).a, 0.0F, startY);
            float px = this.density.Q(offset);
            LazyValue3 minState = (LazyValue3) minValue;
            // Keep the smallest position seen so far
            if (Float.isNaN(((Number) minState.getValue()).floatValue())
                    || ((Number) minState.getValue()).floatValue() > px) {
                Float newMin = px;
                minState.setValue(newMin);
            }
            // Insert or update the entry's position in the open-addressing map
            q26 anchors = holder.subject;
            anchors.getClass();
            // The entry itself is the stored key, hashed the same way as in the rehash and grow
            // paths below.
            int hash = stateEntry.hashCode() * -862048943;
            // h1 (the upper 25 bits of the spread hash) picks the starting position, and h2 (the
            // low 7 bits) is the value a filled slot keeps in its control byte.
            int spread = hash ^ hash << 16;
            int h1 = spread >>> 7;
            int h2 = spread & 0x7f;
            int mask = anchors.d;
            // anchors.d serves as the mask, for example 15 for a 15-slot table.
            int probe = h1 & mask;
            int probeOffset = 0;
            while (true) {
                long[] metadata = anchors.a;
                // Each long holds eight control bytes: probe >> 3 picks the word and (probe & 7) *
                // 8 the bit offset of the byte within it.
                int word = probe >> 3;
                int shift = (probe & 7) << 3;
                long low = metadata[word] >>> shift;
                int emptySlotUsed = 1;
                // Loads the eight bytes that start at probe even when they span two words.
                // -(long)shift >> 63 is all ones when shift > 0 and zero when shift is 0, so the
                // second word is mixed in only for unaligned probes; a shift by 64 would act as a
                // shift by 0 in Java.
                long group = low | -(long) shift >> 63 & metadata[word + 1] << 64 - shift;
                long h2Bits = h2;
                // Multiplying h2 by 0x0101010101010101 copies it into each byte, so the XOR zeroes
                // exactly the bytes equal to h2. The next line sets the top bit of those zero
                // bytes, but a byte can be flagged by mistake, which is why each match is checked
                // with areEqual.
                long matching = group ^ h2Bits * 72340172838076673L;
                long matches = matching - 72340172838076673L & ~matching & 0x8080808080808080L;
                while (true) {
                    int index;
                    if (matches != 0L) {
                        // The lowest set match bit gives the byte's offset in the group (trailing
                        // zeros / 8); it is added to probe and wrapped by mask.
                        index = probe + (Long.numberOfTrailingZeros(matches) >> 3) & mask;
                        if (!Intrinsics.areEqual(anchors.b[index], stateEntry)) {
                            // Not this key, so the lowest match bit is cleared and the next
                            // candidate in the group is tried.
                            matches &= matches - 1L;
                            continue;
                        }
                    } else {
                        // This is nonzero only for a byte with its top bit set and bit 1 clear,
                        // that is a 128 byte, which this code treats as a free slot. A group with
                        // such a byte ends the search and the key is inserted; otherwise the probe
                        // moves on to p+8, p+24, p+48 and so on, wrapped by mask.
                        if ((~group << 6 & group & 0x8080808080808080L) == 0L) {
                            probeOffset += 8;
                            probe = probe + probeOffset & mask;
                            break;
                        }
                        // The insertion slot that anchors.a gives for h1; it is looked up again
                        // after any rehash or growth because the layout changes.
                        int slot = anchors.a(h1);
                        // Room is needed only when no growth is left and the chosen slot is not a
                        // 254 byte; a 254 slot is reused without using up growth.
                        if (anchors.f == 0 && (anchors.a[slot >> 3] >> ((slot & 7) << 3) & 0xffL) != 254L) {
                            int capacity = anchors.d;
                            // Rehashes in place when capacity is above 8 and size ≤ 25/32 of
                            // capacity. For example, with capacity 15, 11 entries (352 ≤ 375)
                            // rehash while 12 entries (384) grow the table.
                            if (capacity > 8 && Long.compareUnsigned(anchors.e * 32L, capacity * 25L) <= 0) {
                                // Drop deleted slots and rehash in place
                                long[] control = anchors.a;
                                int cap = anchors.d;
                                Object[] keys = anchors.b;
                                float[] values = anchors.c;
                                control.getClass();
                                int groupCount = cap + 7 >> 3;
                                for (int i = 0; i < groupCount; i++) {
                                    long highBits = control[i] & 0x8080808080808080L;
                                    // Turns every byte with its top bit clear (a stored entry)
                                    // into 254 and every byte with it set into 128, so 254 now
                                    // marks entries still to be placed and 128 marks free slots.
                                    control[i] = 0xfefefefefefefefeL & ~highBits + (highBits >>> 7);
                                }
                                int length = control.length;
                                int lastGroup = length - 2;
                                // The conversion also changed the byte after the last slot and the
                                // mirrored copy of the first bytes. This puts 0xff back in the top
                                // byte of the second-to-last word and copies word 0 into the last
                                // word again.
                                control[lastGroup] = control[lastGroup] & 0xffffffffffffffL | 0xff00000000000000L;
                                control[length - 1] = control[0];
                                int current = 0;
                                int swapIndex = -1;
                                while (current != cap) {
                                    int currentWord = current >> 3;
                                    long currentBits = control[currentWord];
                                    int currentShift = (current & 7) << 3;
                                    long currentControl = currentBits >> currentShift & 0xffL;
                                    // A free slot is remembered as scratch space for later swaps.
                                    if (currentControl == 128L) {
                                        swapIndex = current;
                                        current++;
                                        continue;
                                    }
                                    if (currentControl != 254L) {
                                        current++;
                                        continue;
                                    }
                                    Object key = keys[current];
                                    int keyHash = (key != null ? key.hashCode() : 0) * -862048943;
                                    int keySpread = keyHash ^ keyHash << 16;
                                    int keyH1 = keySpread >>> 7;
                                    int target = anchors.a(keyH1);
                                    int probeStart = keyH1 & cap;
                                    // The entry lies in the same probe group as its target,
                                    // counted from the key's start position, so it stays in place
                                    // and only its byte is set back to h2.
                                    if ((target - probeStart & cap) / 8 == (current - probeStart & cap) / 8) {
                                        control[currentWord] = control[currentWord] & ~(255L << currentShift)
                                                | (long) (keySpread & 0x7f) << currentShift;
                                        // Keeps the last word a copy of word 0 with its top byte
                                        // set to 128.
                                        control[control.length - 1] = control[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                    } else {
                                        int targetWord = target >> 3;
                                        long targetBits = control[targetWord];
                                        int targetShift = (target & 7) << 3;
                                        // The target is free, so the entry moves there and its old
                                        // slot is freed and becomes the new scratch slot.
                                        if ((targetBits >> targetShift & 0xffL) == 128L) {
                                            control[targetWord] = targetBits & ~(255L << targetShift)
                                                    | (long) (keySpread & 0x7f) << targetShift;
                                            control[currentWord] = control[currentWord] & ~(255L << currentShift)
                                                    | 128L << currentShift;
                                            keys[target] = keys[current];
                                            keys[current] = null;
                                            values[target] = values[current];
                                            values[current] = 0.0F;
                                            swapIndex = current;
                                        } else {
                                            // The target holds another entry still to be placed.
                                            // It is claimed with h2, the two entries are swapped
                                            // through the scratch slot, and current steps back so
                                            // the displaced entry is handled next at the same
                                            // index.
                                            control[targetWord] = (long) (keySpread & 0x7f) << targetShift
                                                    | targetBits & ~(255L << targetShift);
                                            // No scratch slot is known yet, so this scans forward
                                            // from current + 1 for a 128 byte.
                                            if (swapIndex == -1) {
                                                swapIndex = current + 1;
                                                while (true) {
                                                    if (swapIndex >= cap) {
                                                        swapIndex = -1;
                                                        break;
                                                    }
                                                    if ((control[swapIndex >> 3] >> ((swapIndex & 7) << 3) & 0xffL) == 128L) {
                                                        break;
                                                    }
                                                    swapIndex++;
                                                }
                                            }
                                            keys[swapIndex] = keys[target];
                                            keys[target] = keys[current];
                                            keys[current] = keys[swapIndex];
                                            values[swapIndex] = values[target];
                                            values[target] = values[current];
                                            values[current] = values[swapIndex];
                                            current--;
                                        }
                                        control[control.length - 1] = control[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                    }
                                    current++;
                                }
                                int newCap = anchors.d;
                                // Growth left is the number of usable slots minus the size, where
                                // usable is 6 for capacity 7 and capacity − capacity/8 otherwise;
                                // for example, capacity 15 with 11 entries leaves 14 − 11 = 3.
                                anchors.f = (newCap == 7 ? 6 : newCap - newCap / 8) - anchors.e;
                            } else {
                                // Grow the table and reinsert all live entries
                                int oldCapacity = anchors.d;
                                // The new capacity is 6 for an empty table and 2·old+1 otherwise,
                                // for example 7 → 15.
                                int newCapacity = oldCapacity == 0 ? 6 : oldCapacity * 2 + 1;
                                long[] oldControl = anchors.a;
                                Object[] oldKeys = anchors.b;
                                float[] oldValues = anchors.c;
                                anchors.c(newCapacity);
                                long[] newControl = anchors.a;
                                Object[] newKeys = anchors.b;
                                float[] newValues = anchors.c;
                                int newMask = anchors.d;
                                for (int i = 0; i < oldCapacity; i++) {
                                    // Only bytes below 128 (top bit clear) hold entries; each one
                                    // is reinserted at the slot anchors.a now gives for its hash.
                                    if ((oldControl[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                                        Object key = oldKeys[i];
                                        int keyHash = (key != null ? key.hashCode() : 0) * -862048943;
                                        int keySpread = keyHash ^ keyHash << 16;
                                        int target = anchors.a(keySpread >>> 7);
                                        int targetWord = target >> 3;
                                        int targetShift = (target & 7) << 3;
                                        // Writes the control byte and stores the updated word
                                        // again at the word holding the mirrored copy of the first
                                        // bytes. With capacity 15, slots 7 and above map back to
                                        // their own word, while slots 0–6 map to the copy past the
                                        // end.
                                        newControl[(target - 7 & newMask) + (newMask & 7) >> 3] = newControl[targetWord] = newControl[targetWord] & ~(255L << targetShift)
                                                | (long) (keySpread & 0x7f) << targetShift;
                                        newKeys[target] = key;
                                        newValues[target] = oldValues[i];
                                    }
                                }
                            }
                            slot = anchors.a(h1);
                        }
                        // The size grows by one, and growth left drops only when a 128 byte was
                        // taken, so reusing a 254 slot keeps it unchanged.
                        anchors.e++;
                        int growthLeft = anchors.f;
                        long[] updatedMetadata = anchors.a;
                        int slotWord = slot >> 3;
                        long slotBits = updatedMetadata[slotWord];
                        int slotShift = (slot & 7) << 3;
                        if ((slotBits >> slotShift & 0xffL) != 128L) {
                            emptySlotUsed = 0;
                        }
                        anchors.f = growthLeft - emptySlotUsed;
                        int currentMask = anchors.d;
                        updatedMetadata[(slot - 7 & currentMask) + (currentMask & 7) >> 3] = updatedMetadata[slotWord] = slotBits & ~(255L << slotShift) | h2Bits << slotShift;
                        // A new slot is returned as ~slot, a negative value, to tell it apart from
                        // a found one; the flip below gives back the index in both cases.
                        index = ~slot;
                    }
                    if (index < 0) {
                        index ^= 0xffffffff;
                    }
                    // Whether found or new, the entry is stored as its own key with px as its
                    // value, and the next entry starts.
                    anchors.b[index] = stateEntry;
                    anchors.c[index] = px;
                    continue entries;
                }
            }
        }
        return Unit.INSTANCE;
    }
}

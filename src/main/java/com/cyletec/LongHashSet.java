/*
 * Open-addressing set of long keys that keeps one control byte per slot, eight per long word,
 * beside a parallel slots array. initialize sets every control byte to 0x80 and writes 0xFF at
 * index mask as an end marker. contains looks for bytes equal to the key's low seven hash bits,
 * and the walkers in equals, hashCode and toString treat any byte below 128 as a full slot.
 * contains and findEmptySlot test eight control bytes at once with word-wide bit tricks and probe
 * groups at growing strides.
 */
package com.cyletec;

import java.util.Arrays;

public final class LongHashSet {
    public int growthLeft;
    public long[] controlBytes;
    public int size;
    public long[] slots;
    /**
     * The mask is 0 for a table with no slots and otherwise at least 7; slots holds exactly mask
     * entries.
     */
    public int mask;

    public LongHashSet(int elements) {
        this.controlBytes = BitMath.pairedLongs;
        this.slots = ArrayConstants.EMPTY_LONG_ARRAY;
        if (elements < 0) {
            Logger2.throwIllegalArgument("Capacity must be a positive value.");
            // throw null raises a NullPointerException if the logger call returns, so a negative
            // count never reaches initialize.
            throw null;
        }
        int capacity = BitMath.boundedStep(elements);
        initialize(capacity);
    }

    /**
     * Returns the first slot, starting from raw & mask, whose control byte has its top bit set and
     * its lowest bit clear, such as the 0x80 written by initialize; the 0xFF end marker never
     * qualifies. The loop exits only when it finds such a byte.
     */
    public final int findEmptySlot(int raw) {
        long candidates;
        int mask = this.mask;
        int index = mask & raw;
        int stride = 0;
        while (true) {
            int word = index >> 3;
            // The byte offset within the word times eight gives the bit shift, and the next word
            // supplies the bytes past this word. Example: index 13 reads word 1 shifted right by
            // 40 bits, plus the low three bytes of word 2.
            int bitShift = (index & 7) << 3;
            long[] variable = this.controlBytes;
            long value = variable[word];
            long period_2 = variable[word + 1];
            long firstHalf = value >>> bitShift;
            long secondHalf = period_2 << (64 - bitShift);
            // Java masks long shift counts to six bits, so shifting by 64 when bitShift is 0 would
            // leave the next word unchanged. The sign mask zeroes that part in this case.
            long current = (-(long) bitShift >> 63) & secondHalf;
            long combined = firstHalf | current;
            // ~combined << 7 moves each byte's bit 0 into bit 7, so a byte qualifies when bit 7 is
            // set and bit 0 is clear. The trailing zero count divided by 8 picks the lowest such
            // byte.
            candidates = combined & (~combined << 7) & 0x8080808080808080L;
            if (candidates != 0) {
                return (((Long.numberOfTrailingZeros(candidates) >> 3) + index) & mask);
            }
            // Strides grow by 8 each round, so successive groups start 8, 16, 24 and so on past
            // the previous start, wrapped by the mask.
            stride += 8;
            index = mask & (index + stride);
        }
    }

    public final void initialize(int capacity) {
        // Any positive capacity gives a mask of at least 7, so the smallest real table has seven
        // slots plus one end-marker byte. Capacity 0 gives mask 0 and keeps the shared control
        // array.
        int mask = capacity > 0 ? Math.max(7, BitMath.smearHighBits(capacity)) : 0;
        this.mask = mask;
        // The array holds mask + 1 bytes plus a trailing word, so a group read at the last index
        // can always load word + 1. Example: mask 7 gives (22 & ~7) >> 3 = 2 words, and mask 15
        // gives 3.
        long[] controlBytes = mask == 0 ? BitMath.pairedLongs : new long[(((mask + 15) & ~7) >> 3)];
        if (mask != 0) {
            // This long is 0x8080808080808080, so every control byte becomes 0x80.
            Arrays.fill(controlBytes, 0, controlBytes.length, -9187201950435737472L);
        }
        this.controlBytes = controlBytes;
        int word = mask >> 3;
        long tail = controlBytes[word];
        // sentinel byte that marks the end of the control bytes
        long sentinel = 255L << ((mask & 7) << 3);
        // Example: mask 7 puts 0xFF into byte 7 of word 0. That byte has no slot, because slots
        // holds only mask entries.
        controlBytes[word] = (tail & ~sentinel) | sentinel;
        this.growthLeft = BitMath.reduceByEighth(this.mask) - size;
        this.slots = new long[mask];
    }

    public final boolean contains(long key) {
        // A multiply and an xor scramble the key's hash. The low seven bits become the byte to
        // match, and the bits above them pick the first probe index.
        int hash = Long.hashCode(key) * -862048943;
        int hash_copy = hash ^ (hash << 16);
        int h2 = hash_copy & 127;
        int mask = this.mask;
        int index = mask & (hash_copy >>> 7);
        int stride = 0;
        while (true) {
            int word = index >> 3;
            int bitShift = (index & 7) << 3;
            long back = this.controlBytes[word];
            long front = this.controlBytes[word + 1];
            long reg1 = back >>> bitShift;
            long reg2 = front << (64 - bitShift);
            long reg3 = (-bitShift >> 63) & reg2;
            long match = (reg1 | reg3);
            // The constant is 0x0101010101010101, so the product copies h2 into all eight bytes.
            // The XOR then leaves a zero byte wherever a control byte equals h2.
            long target = h2 * 72340172838076673L;
            long candidates = match ^ target;
            long mask_work = 72340172838076673L;
            // This zero-byte test can flag false matches, which is why each flagged slot's stored
            // key is compared before returning true.
            long fuller = (~candidates & (candidates - mask_work) & 0x8080808080808080L);
            while (true) {
                long salt = fuller;
                if (salt == 0) {
                    break;
                }
                long temp = Long.numberOfTrailingZeros(salt);
                long counter = (temp >> 3);
                int serial = (int) counter;
                serial = serial + index;
                serial = serial & mask;
                long comparison = slots[serial];
                if (comparison == key) {
                    return true;
                }
                // Clearing the lowest set bit moves on to the next flagged byte.
                fuller = fuller & (salt - 1);
            }
            // A byte with bit 7 set and bit 6 clear, such as 0x80, ends the search with false.
            // 0xFF has bit 6 set and does not stop the search.
            long hmm = (match & ~match << 6 & 0x8080808080808080L);
            if (hmm != 0) {
                return -1 >= 0;
            }
            stride += 8;
            index = (mask & (index + stride));
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LongHashSet)) {
            return false;
        }
        LongHashSet otherSet = (LongHashSet) other;
        // Because the sizes match, checking that every element of this set is in the other decides
        // equality.
        if (otherSet.size != size) {
            return false;
        }
        long[] s = slots;
        long[] c = controlBytes;
        // cSize is the index of the last slot word, since the final word only pads group reads. It
        // is negative only for a control array shorter than two words, and then nothing is
        // compared.
        int cSize = c.length - 2;
        if (cSize >= 0) {
            int currentGroup = 0;
            while (true) {
                long probeSet = c[currentGroup];
                long firstbit = ~probeSet << 7;
                long result = firstbit & probeSet & 0x8080808080808080L;
                long resultName = 0x8080808080808080L;
                // A word whose eight bytes all have bit 7 set and bit 0 clear holds no full slot
                // and is skipped whole.
                if (result != resultName) {
                    // ~(currentGroup - cSize) >>> 31 is 1 only for the last slot word, which
                    // checks 7 bytes and skips the end marker in byte 7. Example: with mask 7,
                    // cSize is 0 and word 0 checks bytes 0 to 6.
                    int alpha = 8 - (~(currentGroup - cSize) >>> 31);
                    for (int slot = 0; slot < alpha; slot++) {
                        long half = probeSet & 255;
                        long halflen = 128L;
                        // A byte below 128 marks a full slot, whose key is slots[group * 8 +
                        // slot].
                        if (half < halflen) {
                            long idx = (long) currentGroup;
                            idx = idx << 3;
                            idx = idx + slot;
                            long data = s[(int) idx];
                            if (!otherSet.contains(data)) {
                                return false;
                            }
                        }
                        probeSet = probeSet >> 8;
                    }
                    if (alpha != 8) {
                        return true;
                    }
                }
                if (currentGroup == cSize) {
                    return true;
                }
                currentGroup = currentGroup + 1;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long[] s = slots;
        long[] c = controlBytes;
        int cSize = c.length - 2;
        // Summing per-element hashes makes the result independent of slot order, so equal sets
        // with different layouts hash alike; overflow simply wraps.
        int sum = 0;
        if (cSize >= 0) {
            int i = 0;
            while (true) {
                long bitset = c[i];
                boolean cond = !((~(bitset << 7) & bitset & 0x8080808080808080L) == -9187201950435737472L);
                if (cond) {
                    int diff = i - cSize;
                    int unsign = ~diff;
                    int bounds = unsign >>> 31;
                    int count = 8 - bounds;
                    for (int j = 0; j < count; j++) {
                        long bits = bitset & 255;
                        long value = 128L;
                        boolean check = bits < value;
                        if (check) {
                            long index = (long) i;
                            index = index << 3;
                            index = index + j;
                            long element = s[(int) index];
                            int hash = Long.hashCode(element);
                            sum = sum + hash;
                        }
                        bitset = bitset >> 8;
                    }
                    if (count != 8) {
                        return sum;
                    }
                }
                if (i == cSize) {
                    return sum;
                }
                i = i + 1;
            }
        }
        return sum;
    }

    @Override
    public final String toString() {
        String suffix = "...";
        StringBuilder sb = new StringBuilder();
        String prep = "[";
        sb.append((CharSequence) prep);
        long[] s = slots;
        long[] c = controlBytes;
        int cSize = c.length - 2;
        // Full slots are printed in slot order, not insertion order, separated by ", ", so an
        // empty set prints [].
        int counter = 0;
        if (cSize >= 0) {
            int i = 0;
            while (true) {
                long bitset = c[i];
                boolean cond = !((~(bitset << 7) & bitset & 0x8080808080808080L) == -9187201950435737472L);
                if (cond) {
                    int diff = i - cSize;
                    int unsign = ~diff;
                    int bounds = unsign >>> 31;
                    int count = 8 - bounds;
                    for (int j = 0; j < count; j++) {
                        long bits = bitset & 255;
                        boolean check = bits < 128;
                        if (check) {
                            long index = (long) i;
                            index = index << 3;
                            index = index + (long) j;
                            long element = s[(int) index];
                            if (counter == -1) {
                                sb.append((CharSequence) suffix);
                                return sb.toString();
                            }
                            if (counter != 0) {
                                String sep = ", ";
                                sb.append((CharSequence) sep);
                            }
                            sb.append(element);
                            counter = counter + 1;
                        }
                        bitset = bitset >> 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (i == cSize) {
                    break;
                }
                i++;
            }
        }
        prep = "]";
        sb.append((CharSequence) prep);
        return sb.toString();
    }
}

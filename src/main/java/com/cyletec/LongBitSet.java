/*
 * Immutable set of longs that keeps a 128-value window as two bit words and keeps smaller values
 * in a sorted array. Every operation returns a new instance, or this when nothing changes.
 * contains and remove test the window or binary-search the array. add slides the window upward
 * when a value lies above it, pushing the displaced bits into the array. union and minus OR or
 * AND-NOT the words directly when both sets share a base and the same array; otherwise they fold
 * element by element through add or remove. Iteration and toString go through a LongBitSetElements
 * sequence.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.collections.CollectionsKt;

/**
 * Immutable set of long values: values from base to base + 63 are bits of lowWord, values from
 * base + 64 to base + 127 are bits of highWord, and values below base are kept in the sorted extraWords array.
 */
public final class LongBitSet implements Iterable, KMappedMarker {
    /**
     * union and minus compare against EMPTY by reference to return early; other empty instances
     * take the general path.
     */
    public static final LongBitSet EMPTY = new LongBitSet(0L, 0L, 0L, null);
    public final long base;
    public final long[] extraWords;
    public final long highWord;
    public final long lowWord;

    /**
     * Nothing is checked here. extraWords must stay sorted and below base, because contains,
     * remove and add search it only for values below base.
     */
    public LongBitSet(long highWord, long lowWord, long base, long[] extraWords) {
        this.highWord = highWord;
        this.lowWord = lowWord;
        this.base = base;
        this.extraWords = extraWords;
    }

    public final boolean contains(long value) {
        // Example with base 128: 130 is bit 2 of lowWord, 200 is bit 8 of highWord, 300 is absent,
        // and 100 is looked up in extraWords.
        long delta = value - this.base;
        if (Intrinsics.compare(delta, 0L) >= 0 && Intrinsics.compare(delta, 64L) < 0) {
            return ((1L << (int) delta) & this.lowWord) != 0L;
        }
        if (Intrinsics.compare(delta, 64L) >= 0 && Intrinsics.compare(delta, 128L) < 0) {
            return ((1L << ((int) delta - 64)) & this.highWord) != 0L;
        }
        // A delta of 128 or more lies above the window, where no value is ever stored.
        if (Intrinsics.compare(delta, 0L) > 0) {
            return false;
        }
        long[] extraWords = this.extraWords;
        return extraWords != null && SortedLongArrays.binarySearch(extraWords, value) >= 0;
    }

    /**
     * Returns this when value is absent; values at base + 128 or above are never stored, so
     * removing them changes nothing.
     */
    public final LongBitSet remove(long value) {
        long delta = value - this.base;
        if (Intrinsics.compare(delta, 0L) >= 0 && Intrinsics.compare(delta, 64L) < 0) {
            long mask = 1L << (int) delta;
            long low = this.lowWord;
            if ((low & mask) != 0L) {
                return new LongBitSet(this.highWord, low & ~mask, this.base, this.extraWords);
            }
        } else if (Intrinsics.compare(delta, 64L) >= 0 && Intrinsics.compare(delta, 128L) < 0) {
            long mask = 1L << ((int) delta - 64);
            long high = this.highWord;
            if ((high & mask) != 0L) {
                return new LongBitSet(high & ~mask, this.lowWord, this.base, this.extraWords);
            }
        } else if (Intrinsics.compare(delta, 0L) < 0) {
            long[] extraWords = this.extraWords;
            if (extraWords != null) {
                int index = SortedLongArrays.binarySearch(extraWords, value);
                if (index >= 0) {
                    int length = extraWords.length;
                    int newLength = length - 1;
                    long[] remaining;
                    // Removing the only extra value leaves null rather than an empty array.
                    if (newLength == 0) {
                        remaining = null;
                    } else {
                        remaining = new long[newLength];
                        // Example: removing 5 (index 1) from [1, 5, 9] copies [1], then 9, giving
                        // [1, 9].
                        if (index > 0) {
                            ArrayUtils.copyInto(extraWords, remaining, 0, 0, index);
                        }
                        if (index < newLength) {
                            ArrayUtils.copyInto(extraWords, remaining, index, index + 1, length);
                        }
                    }
                    return new LongBitSet(this.highWord, this.lowWord, this.base, remaining);
                }
            }
        }
        return this;
    }

    /**
     * Returns this when value is already present.
     */
    public final LongBitSet add(long value) {
        long base = this.base;
        long delta = value - base;
        int fromStart = Intrinsics.compare(delta, 0L);
        long low = this.lowWord;
        if (fromStart >= 0 && Intrinsics.compare(delta, 64L) < 0) {
            long mask = 1L << (int) delta;
            if ((low & mask) == 0L) {
                return new LongBitSet(this.highWord, low | mask, this.base, this.extraWords);
            }
        } else {
            int fromHigh = Intrinsics.compare(delta, 64L);
            long high = this.highWord;
            if (fromHigh >= 0 && Intrinsics.compare(delta, 128L) < 0) {
                long mask = 1L << ((int) delta - 64);
                if ((high & mask) == 0L) {
                    return new LongBitSet(high | mask, this.lowWord, this.base, this.extraWords);
                }
            } else {
                int fromEnd = Intrinsics.compare(delta, 128L);
                int i = 0;
                long[] extraWords = this.extraWords;
                if (fromEnd >= 0) {
                    if (!contains(value)) {
                        // Move the word window up to the value, pushing the bits that fall out into the sorted array.
                        long newBase = (value + 1L) / 64L * 64L;
                        if (Intrinsics.compare(newBase, 0L) < 0) {
                            // A negative result, as when value + 1 overflows, is replaced by
                            // Long.MAX_VALUE - 127, the highest base whose 128-value window still
                            // ends within long range.
                            newBase = 9223372036854775680L;
                        }
                        LongArrayBuilder builder = null;
                        while (true) {
                            // Stops once the window has reached newBase, and the new set then
                            // keeps the current base.
                            if (Intrinsics.compare(base, newBase) >= 0) {
                                newBase = base;
                                break;
                            }
                            // Each set bit becomes the value bit + base. These values exceed every
                            // existing extra and are appended in rising order, so the array stays
                            // sorted.
                            if (low != 0L) {
                                if (builder == null) {
                                    builder = new LongArrayBuilder(extraWords);
                                }
                                for (int bit = 0; bit < 64; bit++) {
                                    if ((low & (1L << bit)) != 0L) {
                                        ((GrowableLongList) builder.list).add(bit + base);
                                    }
                                }
                            }
                            // With the high word empty, nothing else remains in the window, so
                            // both words end up zero and the new set starts at newBase.
                            if (high == 0L) {
                                low = 0L;
                                break;
                            }
                            // Otherwise the high word shifts into the low slot and base moves up
                            // by 64 for the next pass.
                            base += 64L;
                            low = high;
                            high = 0L;
                        }
                        long[] lowerValues;
                        if (builder != null) {
                            GrowableLongList list = (GrowableLongList) builder.list;
                            int size = list.size;
                            if (size == 0) {
                                lowerValues = null;
                            } else {
                                lowerValues = new long[size];
                                long[] values = list.values;
                                for (; i < size; i++) {
                                    lowerValues[i] = values[i];
                                }
                            }
                            // If the builder ended up empty, the old array is kept.
                            if (lowerValues == null) {
                                lowerValues = extraWords;
                            }
                        } else {
                            lowerValues = extraWords;
                        }
                        // The recursive add places value in the new window, or in the array when
                        // value lies below newBase.
                        return new LongBitSet(high, low, newBase, lowerValues).add(value);
                    }
                } else {
                    if (extraWords == null) {
                        long[] values = {value};
                        return new LongBitSet(this.highWord, this.lowWord, this.base, values);
                    }
                    // A negative result encodes the insertion point as -(point + 1). For example,
                    // extras [2, 8] and value 5 give -2, so insertAt is 1 and the array becomes
                    // [2, 5, 8].
                    int index = SortedLongArrays.binarySearch(extraWords, value);
                    if (index < 0) {
                        int insertAt = -(index + 1);
                        int length = extraWords.length;
                        long[] values = new long[length + 1];
                        ArrayUtils.copyInto(extraWords, values, 0, 0, insertAt);
                        ArrayUtils.copyInto(extraWords, values, insertAt + 1, insertAt, length);
                        values[insertAt] = value;
                        return new LongBitSet(this.highWord, this.lowWord, this.base, values);
                    }
                }
            }
        }
        return this;
    }

    /**
     * EMPTY on either side returns the other set. Equal bases that share the same extraWords
     * array, or both null, combine by OR-ing the words.
     */
    public final LongBitSet union(LongBitSet that) {
        LongBitSet result = this;
        LongBitSet empty = EMPTY;
        if (that == empty) {
            return this;
        }
        if (this == empty) {
            return that;
        }
        long thatBase = that.base;
        long[] thatExtra = that.extraWords;
        long thatLow = that.lowWord;
        long thatHigh = that.highWord;
        long thisBase = this.base;
        long thisLow = this.lowWord;
        long thisHigh = this.highWord;
        if (thatBase == thisBase) {
            long[] thisExtra = this.extraWords;
            if (thatExtra == thisExtra) {
                return new LongBitSet(thisHigh | thatHigh, thisLow | thatLow, thisBase, thisExtra);
            }
        }
        int i = 0;
        long[] thisExtra = this.extraWords;
        // When this set has no extras, its word bits are added one by one into that; otherwise
        // every element of that is added into this. Each add may slide the window, so the result's
        // base can differ from both inputs.
        if (thisExtra == null) {
            // This set has only its two words, so add their bits to the other set.
            LongBitSet acc;
            if (thisExtra != null) {
                int length = thisExtra.length;
                acc = that;
                for (int k = 0; k < length; k++) {
                    acc = acc.add(thisExtra[k]);
                }
            } else {
                acc = that;
            }
            long base = this.base;
            // Bit k of the low word stands for base + k, and bit k of the high word for base + 64
            // + k.
            if (thisLow != 0L) {
                for (int bit = 0; bit < 64; bit++) {
                    if (((1L << bit) & thisLow) != 0L) {
                        acc = acc.add(bit + base);
                    }
                }
            }
            if (thisHigh != 0L) {
                for (; i < 64; i++) {
                    if (((1L << i) & thisHigh) != 0L) {
                        acc = acc.add(i + base + 64L);
                    }
                }
            }
            return acc;
        }
        if (thatExtra != null) {
            for (long extra : thatExtra) {
                result = result.add(extra);
            }
        }
        if (thatLow != 0L) {
            for (int bit = 0; bit < 64; bit++) {
                if (((1L << bit) & thatLow) != 0L) {
                    result = result.add(bit + thatBase);
                }
            }
        }
        if (thatHigh != 0L) {
            for (; i < 64; i++) {
                if (((1L << i) & thatHigh) != 0L) {
                    result = result.add(i + thatBase + 64L);
                }
            }
        }
        return result;
    }

    /**
     * Mirrors union: EMPTY shortcuts, then an AND-NOT of the words when bases and arrays match,
     * and otherwise removal of each element of by from this.
     */
    public final LongBitSet minus(LongBitSet by) {
        LongBitSet result = this;
        LongBitSet empty = EMPTY;
        if (by == empty) {
            return this;
        }
        // Removing anything from EMPTY leaves EMPTY.
        if (this == empty) {
            return empty;
        }
        long base = by.base;
        long[] byExtra = by.extraWords;
        long byLow = by.lowWord;
        long byHigh = by.highWord;
        long thisBase = this.base;
        if (base == thisBase) {
            long[] thisExtra = this.extraWords;
            if (byExtra == thisExtra) {
                return new LongBitSet(this.highWord & ~byHigh, this.lowWord & ~byLow, thisBase, thisExtra);
            }
        }
        int i = 0;
        // Elements of by that this set lacks leave result unchanged, since remove returns this for
        // them.
        if (byExtra != null) {
            for (long extra : byExtra) {
                result = result.remove(extra);
            }
        }
        if (byLow != 0L) {
            for (int bit = 0; bit < 64; bit++) {
                if (((1L << bit) & byLow) != 0L) {
                    result = result.remove(bit + base);
                }
            }
        }
        if (byHigh != 0L) {
            for (; i < 64; i++) {
                if (((1L << i) & byHigh) != 0L) {
                    result = result.remove(i + base + 64L);
                }
            }
        }
        return result;
    }

    @Override
    public final Iterator iterator() {
        // Element order is whatever LongBitSetElements yields.
        return SequenceIterators.iterator(new LongBitSetElements(this, null));
    }

    @Override
    public final String toString() {
        // Produces Object's default text followed by the elements in iteration order,
        // comma-separated inside square brackets.
        StringBuilder builder = new StringBuilder().append(super.toString()).append(" [");
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this, 10));
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            list.add(String.valueOf(((Number) iterator.next()).longValue()));
        }
        StringBuilder joined = new StringBuilder();
        joined.append((CharSequence) "");
        int size = list.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            Object element = list.get(index);
            // Each element is a String from String.valueOf, so only the CharSequence branch is
            // ever taken.
            boolean isText = true;
            if (++count > 1) {
                joined.append((CharSequence) ", ");
            }
            if (element != null) {
                isText = element instanceof CharSequence;
            }
            if (isText) {
                joined.append((CharSequence) element);
            } else if (element instanceof Character) {
                joined.append(((Character) element).charValue());
            } else {
                joined.append((CharSequence) element.toString());
            }
        }
        joined.append((CharSequence) "");
        return builder.append(joined.toString()).append(']').toString();
    }
}
